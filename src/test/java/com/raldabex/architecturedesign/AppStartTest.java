/*
 * Runs on the app's own App under Robolectric, so each test goes through real startup code. The
 * first test builds MainActivity and checks injection, the tabs, the banner and the consent form.
 * The second calls the App's create hook directly to check sign-in. The third uses the
 * interstitial show helper with a cached ad and the shared AdTimer.
 */
package com.raldabex.architecturedesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.tabs.TabLayout;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.provider.FirebaseInitProvider;
import com.raldabex.architecturedesign.ui.activity.GalleryImageActivity;
import com.raldabex.architecturedesign.ui.activity.MainActivity;

import helper.AdTimer;
import helper.InterstitialAdLoaderKt;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * The cast holds because the test application is the app's own App class.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();

    @Test
    public void startInjectsAndShowsEightTabsBannerAndConsent() {
        // Creates the default Firebase app before the activity starts.
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs pending main-thread tasks, so work posted during start finishes before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(app.androidInjector());
        assertNotNull(activity.getViewModelFactory());
        TabLayout tabs = activity.getBinding().tlMainOnline;
        // Eight categories, the first titled Architecture and the last Iron work, each read from
        // the shared categories list.
        assertEquals(8, tabs.getTabCount());
        assertEquals("Architecture", tabs.getTabAt(0).getText());
        assertEquals("Iron work", tabs.getTabAt(7).getText());
        // Exactly one child, the banner AdView added to webLayout.
        assertEquals(1, activity.getBinding().webLayout.getChildCount());
        assertTrue(activity.getBinding().webLayout.getChildAt(0) instanceof AdView);
        ConsentInformation consent = UserMessagingPlatform.getConsentInformation(activity);
        // The activity's consent information is the same object the platform hands out.
        assertSame(consent, activity.getConsentInformation());
        // The form was shown, which ConsentDialogCallback does only when the consent status
        // matches.
        assertTrue(consent.formShown);
    }

    @Test
    public void startSignsInOnlyWithoutCurrentUser() throws Exception {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // Clears the current user by reflection, so the create hook sees nobody signed in.
        Field user = FirebaseAuth.class.getDeclaredField("currentUser");
        user.setAccessible(true);
        user.set(auth, null);
        // With no current user, the create hook signs in.
        App.safedkOnCreate(app);
        FirebaseUser signedIn = auth.c();
        assertNotNull(signedIn);
        // A second run with a user present must leave the first result in place, so assertSame
        // compares the same object.
        App.safedkOnCreate(app);
        assertSame(signedIn, auth.c());
    }

    @Test
    public void interstitialShowsOnceInTwoMinutesAndOnlyWhenCached() {
        GalleryImageActivity activity = Robolectric.buildActivity(GalleryImageActivity.class).get();
        AtomicInteger shows = new AtomicInteger();
        // Stores the loaded ad as the App's cached interstitial and counts each time it is shown.
        InterstitialAd.load(app, "unit", null, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        shows.incrementAndGet();
                    }
                });
                app.googleInterstitialGIA = ad;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // Puts the last show 61 minutes back, far past the two-minute gap, so the next call may
        // show the ad.
        AdTimer.INSTANCE.setLastShownTime(System.currentTimeMillis() - 61 * 60_000);
        InterstitialAdLoaderKt.showInterstitialAd(app, activity);
        assertEquals(1, shows.get());
        long shownAt = AdTimer.INSTANCE.getLastShownTime();
        // Showing records a fresh time, so the immediate second call falls inside the gap and
        // shows nothing.
        assertTrue(shownAt > 0);
        InterstitialAdLoaderKt.showInterstitialAd(app, activity);
        assertEquals(1, shows.get());

        // With no cached ad the timer must stay at 0, because the time is recorded only when an ad
        // is actually passed on.
        app.googleInterstitialGIA = null;
        AdTimer.INSTANCE.setLastShownTime(0);
        InterstitialAdLoaderKt.showInterstitialAd(app, activity);
        assertEquals(0, AdTimer.INSTANCE.getLastShownTime());
    }
}
