/*
 * The database folder comes from the system property database and is served on port 9411, where
 * the app is expected to look for it. Firebase's init provider is set up before the activity, so
 * Firebase is initialized as on a real launch. The loop then gives the app about 2 s of real time
 * and 4 s of main-looper time to load. NATIVE graphics mode draws real pixels, and the qualifiers
 * fix the size: 411 by 820 dp at xhdpi, which is twice the base density, gives an 822 by 1640
 * pixel image.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.google.firebase.provider.FirebaseInitProvider;
import com.raldabex.architecturedesign.ui.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import testing.JsonServer;

/**
 * The start command (README): serves a database folder on the app's database URL, launches the
 * app as the launcher intent does, lets it settle and writes a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        JsonServer server = new JsonServer();
        // A missing database property makes Paths.get throw NullPointerException before any server
        // is started.
        server.serve(Paths.get(System.getProperty("database")), 9411);
        try {
            Robolectric.setupContentProvider(FirebaseInitProvider.class);
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
            for (int i = 0; i < 40; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            View decor = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and the absolute path is printed so
            // the file can be found.
            File file = new File("target/screenshot.png").getAbsoluteFile();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("\nScreenshot: " + file);
        } finally {
            // The server is stopped even if launching or drawing fails, which frees port 9411 for
            // the next run.
            server.stop();
        }
    }
}
