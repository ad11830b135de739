/*
 * Resolves one folder named after the app under the shared Pictures directory and builds the
 * gallery's sorted picture list from it. Every call reads the disk again, so deletions show at
 * once. The crossfade swaps the list and the empty text.
 */
package util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Environment;
import android.view.View;

import com.raldabex.architecturedesign.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

// The folder shared pictures are saved to, its image files, and the list/empty-text crossfade.
public final class GalleryUtils {
    private GalleryUtils() {
    }

    public static File getImageFolder(Context context) {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                context.getString(R.string.app_name));
        // A folder that could not be made is still returned; listFiles then gives null, which
        // getImagePaths treats as empty.
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder;
    }

    public static ArrayList<String> getImagePaths(Context context) {
        ArrayList<String> paths = new ArrayList<>();
        File[] files = getImageFolder(context).listFiles();
        if (files != null) {
            for (File file : files) {
                // Lower-cased with Locale.ROOT, so "A.JPG" also matches whatever the device locale
                // is.
                String name = file.getName().toLowerCase(Locale.ROOT);
                if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                        || name.endsWith(".webp"))) {
                    paths.add(file.getAbsolutePath());
                }
            }
        }
        // Sorting by full path orders files by name; for a.jpg and b.jpg index 1 is b.jpg, the
        // index GalleryTest passes as url_tag.
        Collections.sort(paths);
        return paths;
    }

    public static void crossfade(int duration, View show, final View hide) {
        // show starts fully transparent but visible, so the fade-in can be seen.
        show.setAlpha(0f);
        show.setVisibility(View.VISIBLE);
        // Clearing the listener drops one an earlier crossfade may have left on this view, which
        // would otherwise set it GONE when this fade ends.
        show.animate().alpha(1f).setDuration(duration).setListener(null);
        hide.animate().alpha(0f).setDuration(duration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // hide becomes GONE only after its fade finishes, and from then on it takes no
                // layout space.
                hide.setVisibility(View.GONE);
            }
        });
    }
}
