/*
 * Works on the real shared picture folder, emptying it and both static URL lists before each test
 * so no test leaves anything behind. Pictures are empty files, since the gallery filters only by
 * name. Permissions are granted or denied on the shadow application, which drives both the direct
 * path and the path through a permission result.
 */
package com.raldabex.architecturedesign.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import adapter.GalleryAdapter;
import adapter.ImageUrls;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import permission.PermissionState;
import util.GalleryUtils;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final String[] perms = PermissionState.permissions;
    /**
     * 0 is PackageManager.PERMISSION_GRANTED, one entry for each of the two permissions.
     */
    private final int[] granted = {0, 0};
    private File folder;

    @Before
    public void setUp() {
        folder = GalleryUtils.getImageFolder(app);
        for (File file : folder.listFiles()) {
            file.delete();
        }
        // Static lists outlive any activity, so they are cleared here to keep an earlier test's
        // paths out.
        GalleryAdapter.urls.clear();
        ImageUrls.urls.clear();
    }

    private void files(String... names) throws Exception {
        for (String name : names) {
            // createNewFile returns false for a file that already exists, so a repeated name fails
            // the test.
            assertTrue(new File(folder, name).createNewFile());
        }
    }

    private static void idle() {
        // Advances the main looper one second, so posted work and animations such as the crossfade
        // finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void galleryShowsEmptyTextOrThePictures() throws Exception {
        shadowOf(app).grantPermissions(perms);
        GalleryActivity empty = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        idle();
        assertEquals(View.VISIBLE, empty.getBinding().tvGallery.getVisibility());
        assertEquals(View.GONE, empty.getBinding().rvGallery.getVisibility());

        // notes.txt has no picture extension, so only three items appear.
        files("a.jpg", "b.png", "c.webp", "notes.txt");
        GalleryActivity full = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        idle();
        assertEquals(3, full.getBinding().rvGallery.getAdapter().getItemCount());
        assertEquals(View.GONE, full.getBinding().tvGallery.getVisibility());
        // Sorted order is a, b, c, so position 1 is b.png and is passed on as url_tag 1.
        full.getBinding().rvGallery.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(full).getNextStartedActivity();
        assertEquals(GalleryImageActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("url_tag", -1));
    }

    private GalleryImageActivity pager(int position) {
        Intent intent = new Intent(app, GalleryImageActivity.class).putExtra("url_tag", position);
        return Robolectric.buildActivity(GalleryImageActivity.class, intent).setup().get();
    }

    @Test
    public void pagerOpensAtPositionAndDeletesUntilEmpty() throws Exception {
        files("a.jpg", "b.jpg");
        shadowOf(app).grantPermissions(perms);
        GalleryImageActivity activity = pager(1);
        ViewPager2 pager = activity.getBinding().viewPager;
        idle();
        // Opens at url_tag 1, which is b.jpg in sorted order.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(new File(folder, "b.jpg").getAbsolutePath(), ImageUrls.urls.get(1));

        // Deleting b.jpg leaves one page; deleting that last one removes a.jpg and finishes the
        // activity.
        activity.getBinding().deleteButton.performClick();
        idle();
        assertFalse(new File(folder, "b.jpg").exists());
        assertEquals(1, pager.getAdapter().getItemCount());
        activity.getBinding().deleteButton.performClick();
        assertFalse(new File(folder, "a.jpg").exists());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutPermissionItAsksAndGrantedResultsCarryOn() throws Exception {
        files("a.jpg", "b.jpg");
        GalleryImageActivity waiting = pager(1);
        // Without a grant the pager asks with code 2 and loads no paths until the answer arrives.
        assertEquals(2, shadowOf(waiting).getLastRequestedPermission().requestCode);
        assertEquals(0, ImageUrls.urls.size());
        shadowOf(app).grantPermissions(perms);
        // The granted answer to code 2 runs the stored refresh, and the pager opens at position 1.
        waiting.onRequestPermissionsResult(2, perms, granted);
        idle();
        assertEquals(1, waiting.getBinding().viewPager.getCurrentItem());

        // A request is answered once per activity, so a fresh one asks for the delete.
        GalleryImageActivity activity = pager(1);
        idle();
        // With permission denied, the delete waits behind a request with code 1 and the file
        // stays.
        shadowOf(app).denyPermissions(perms);
        activity.getBinding().deleteButton.performClick();
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertTrue(new File(folder, "b.jpg").exists());
        shadowOf(app).grantPermissions(perms);
        // The granted answer runs the stored delete: b.jpg is removed and one URL remains.
        activity.onRequestPermissionsResult(1, perms, granted);
        assertFalse(new File(folder, "b.jpg").exists());
        assertEquals(1, ImageUrls.urls.size());
    }
}
