/*
 * Robolectric tests of ImageActivity cover three things: the pager waits for its data and opens at
 * the requested position, also after recreation; sharing asks for permissions with request code 4
 * and saves and sends only once they are granted; and a failed interstitial load is retried about
 * two seconds later. Every test gets its activity from viewer(), which serves a twelve-child homes
 * node from a loopback JsonServer and hands that server's URL to v5.d_2.h before the activity is
 * built. Main-thread time moves only through idle(), and stop() shuts the server after each test.
 */
package com.raldabex.architecturedesign.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import app.ui.click.ShareDrawableClickListener;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.raldabex.architecturedesign.App;
import com.raldabex.architecturedesign.R;

import helper.InterstitialAdLoaderKt;
import imagepermissions.PermissionRequests;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import testing.JsonServer;
import util.GalleryUtils;

@RunWith(RobolectricTestRunner.class)
public class ImageActivityTest {
    private final App app = (App) RuntimeEnvironment.getApplication();
    private final JsonServer server = new JsonServer();
    private final String[] perms = PermissionRequests.sharePermissions;

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Builds the JSON object k10 through k21, twelve children in all, so the adapter later counts
     * 12; each url points at port 1 on the loopback address. setup() takes the activity through
     * create, start and resume before returning it.
     */
    private ActivityController<ImageActivity> viewer(int position) throws Exception {
        StringBuilder json = new StringBuilder("{");
        for (int i = 10; i < 22; i++) {
            // The comma goes before every entry but the first: i = 10 writes {"k10":{...}, i = 11
            // appends ,"k11":{...}, and the closing brace is added at the server call.
            json.append(i > 10 ? "," : "").append("\"k").append(i).append("\":{\"url\":\"http://127.0.0.1:1/").append(i).append(".jpg\"}");
        }
        v5.d_2.h(new v5.d_2.Options(null, server.start(Map.of("/homes.json", json + "}")), "p"));
        // The served path /homes.json goes with the path extra homes, and position picks the page
        // the pager must open on.
        Intent intent = new Intent(app, ImageActivity.class).putExtra("path", "homes").putExtra("position", position);
        return Robolectric.buildActivity(ImageActivity.class, intent).setup();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Polls up to 100 times until loadingView is GONE. Each round sleeps 20 ms of real time so
     * background loading can progress, then runs 100 ms of main-looper time. The loop does not
     * fail on timeout; the assertions after it do, and they hard-code page 7, so only viewer(7)
     * callers can use it.
     */
    private static void awaitPager(ImageActivity activity) throws Exception {
        for (int i = 0; i < 100 && activity.getBinding().loadingView.getVisibility() != View.GONE; i++) {
            Thread.sleep(20);
            idle(100);
        }
        assertEquals(7, activity.getBinding().viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, activity.getBinding().viewPager.getVisibility());
    }

    @Test
    public void scrollsToThePositionOnceLoadedAndShowsThePagerAgainAfterRotation() throws Exception {
        ActivityController<ImageActivity> controller = viewer(7);
        // Right after setup, before the data has been read, the pager is still INVISIBLE.
        assertEquals(View.INVISIBLE, controller.get().getBinding().viewPager.getVisibility());
        awaitPager(controller.get());
        assertEquals(12, controller.get().getViewModel().adapter.getItemCount());
        // recreate() replaces the activity as a configuration change does, and the new instance
        // must again reach page 7 and become visible.
        awaitPager(controller.recreate().get());
    }

    // answers the permission request as the system does
    private void answer(ImageActivity activity, int result) {
        // getNextStartedActivity takes the permission request intent the activity started, and the
        // result carries one value per name; -1 is PackageManager.PERMISSION_DENIED and 0 is
        // PERMISSION_GRANTED.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", perms)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {result, result}));
    }

    @Test
    public void shareAsksCode4ThenSavesAndSendsOnlyWhenGranted() throws Exception {
        ImageActivity activity = viewer(0).get();
        BitmapDrawable drawable = new BitmapDrawable(null, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        // The test expects the URL a%20b.jpg?x=1 to be saved as a_b.png: decoded, the space turned
        // into an underscore, the query dropped and the extension replaced. Deleting the file
        // first stops one left by an earlier run from passing the checks below.
        File file = new File(GalleryUtils.getImageFolder(app), "a_b.png");
        file.delete();
        View.OnClickListener share = new ShareDrawableClickListener("http://h/p/a%20b.jpg?x=1", drawable, activity);

        share.onClick(null);
        // With permissions not yet granted, the first click asks with request code 4 and leaves
        // its callback pending until the answer comes.
        assertEquals(4, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertNotNull(PermissionRequests.pendingShareCallback);
        answer(activity, -1);
        assertNull(PermissionRequests.pendingShareCallback);
        assertFalse(file.exists());

        share.onClick(null);
        // Granting on the shadow application before answering keeps later permission checks in
        // line with the granted result.
        shadowOf(app).grantPermissions(perms);
        answer(activity, 0);
        assertNull(PermissionRequests.pendingShareCallback);
        assertTrue(file.length() > 0);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("image/png", sent.getType());
        assertEquals(FileProvider.getUriForFile(app, "com.raldabex.architecturedesign.fileprovider", file),
                sent.getParcelableExtra(Intent.EXTRA_STREAM));

        // With the permissions now held, a click saves and sends at once, without a new request.
        file.delete();
        share.onClick(null);
        assertTrue(file.exists());
        assertEquals(Intent.ACTION_SEND, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void failedInterstitialLoadRetriesAfterTwoSeconds() throws Exception {
        ImageActivity activity = viewer(0).get();
        // By this point the application must already hold a loaded interstitial, which the test
        // keeps to put back later.
        idle(10);
        InterstitialAd ad = app.googleInterstitialIA;
        assertNotNull(ad);
        Resources base = activity.getResources();
        // AppCompatActivity returns mResources from getResources when it is set. This replacement
        // therefore makes goog_interstitial read as an empty string for code going through the
        // activity, while every other string stays as before.
        Field resources = AppCompatActivity.class.getDeclaredField("mResources");
        resources.setAccessible(true);
        resources.set(activity, new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
            @Override
            public String getString(int id) {
                return id == R.string.goog_interstitial ? "" : super.getString(id);
            }
        });
        // The ad flags are cleared so the load starts fresh, and the test expects that failing
        // load to leave lastAdTime at 1.0.
        InterstitialAdLoaderKt.clearAdFlags(app, activity);
        InterstitialAdLoaderKt.loadInterstitialAd(app, activity, null);
        idle(10);
        assertEquals(1.0, app.lastAdTime, 0);
        // Putting the saved ad back shows when the retry runs: the ad is still there after 1910 ms
        // and cleared by 2110 ms, with lastAdTime then at 2.0, which brackets the two-second
        // retry.
        app.googleInterstitialIA = ad;
        idle(1900);
        assertSame(ad, app.googleInterstitialIA);
        idle(200);
        assertNull(app.googleInterstitialIA);
        assertEquals(2.0, app.lastAdTime, 0);

        // GalleryImageActivity is only built, not set up, and gets the same replaced resources, so
        // its load fails the same way; after 2100 ms the test expects adDelay to be 2.0.
        GalleryImageActivity gallery = Robolectric.buildActivity(GalleryImageActivity.class).get();
        resources.set(gallery, resources.get(activity));
        InterstitialAdLoaderKt.loadInterstitialAd(app, gallery, null);
        idle(2100);
        assertEquals(2.0, app.adDelay, 0);
    }
}
