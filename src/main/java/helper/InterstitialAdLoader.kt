/*
 * Loads and shows interstitial ads separately for ImageActivity and GalleryImageActivity, each
 * with its own guard flag, stored ad and retry counter on App. loadInterstitialAd sets the guard
 * before requesting, so repeated calls do nothing while a request is pending or an ad is held. A
 * failure waits with a growing backoff, clears the guard and calls itself again.
 * showInterstitialAd hands over a stored ad at most once per two minutes, tracked through
 * AdTimer.lastShownTime, and clearAdFlags resets a guard and drops its ad so the next load can
 * proceed. Other activity types are ignored everywhere.
 */
package helper

import android.app.Activity
import android.content.SharedPreferences
import android.util.Log
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.raldabex.architecturedesign.App
import com.raldabex.architecturedesign.R
import com.raldabex.architecturedesign.ui.activity.GalleryImageActivity
import com.raldabex.architecturedesign.ui.activity.ImageActivity
import com.safedk.android.internal.special.SpecialsBridge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow

private const val TAG = "C-Manager"

fun clearAdFlags(application: App, activity: Activity) {
    when (activity) {
        is ImageActivity -> {
            application.isAdShowing.set(false)
            application.googleInterstitialIA = null
        }
        is GalleryImageActivity -> {
            application.isAdLoaded.set(false)
            application.googleInterstitialGIA = null
        }
    }
}
fun App.loadInterstitialAd(activity: Activity, sharedPreferences: SharedPreferences?) {
    val adRequest : AdRequest
    val adUnitId : String
    val callback: InterstitialAdLoadCallback
    when (activity) {
        is ImageActivity -> {
            // The flag stays true after a successful load and is reset only by clearAdFlags or a
            // retry, so it blocks new requests while an ad is held.
            if (isAdShowing.get()) return
            isAdShowing.set(true)
            adRequest = AdRequest.Builder().build()
            adUnitId = activity.getString(R.string.goog_interstitial)
            callback = object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    Log.d(TAG, "Ad was loaded.")
                    // Resetting the counter makes the next run of failures start again at a 2
                    // second wait.
                    lastAdTime = 0.0
                    interstitialAd.fullScreenContentCallback =
                        ImageFullScreenCallback(this@loadInterstitialAd, activity, sharedPreferences)
                    googleInterstitialIA = interstitialAd
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d(TAG, adError.message)
                    // Retry with exponential backoff, capped at 2^6 seconds
                    val delayTime = ++lastAdTime
                    // Example: after a load, lastAdTime is 0.0. The first failure raises it to 1.0
                    // and waits 2 s, the sixth waits 64 s, and the seventh and later also wait 64
                    // s because the exponent is capped at 6.
                    val duration = 2.0.pow(min(6.0, delayTime)).toLong()
                    CoroutineScope(Dispatchers.Main).launch {
                        delay(TimeUnit.SECONDS.toMillis(duration))
                        googleInterstitialIA = null
                        isAdShowing.set(false)
                        loadInterstitialAd(activity, sharedPreferences)
                    }
                }
            }
        }
        is GalleryImageActivity -> {
            if (isAdLoaded.get()) return
            isAdLoaded.set(true)
            adRequest = AdRequest.Builder().build()
            adUnitId = activity.getString(R.string.goog_interstitial)
            callback = object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    Log.d(TAG, "Ad was loaded.")
                    adDelay = 0.0
                    interstitialAd.fullScreenContentCallback =
                        GalleryFullScreenCallback(this@loadInterstitialAd, activity,
                            sharedPreferences
                        )
                    googleInterstitialGIA = interstitialAd
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d(TAG, adError.message)
                    // Retry with exponential backoff, capped at 2^6 seconds
                    val delayTime = ++adDelay
                    // Same backoff as the ImageActivity branch, counted in adDelay instead.
                    val duration = 2.0.pow(min(6.0, delayTime)).toLong()
                    CoroutineScope(Dispatchers.Main).launch {
                        delay(TimeUnit.SECONDS.toMillis(duration))
                        googleInterstitialGIA = null
                        isAdLoaded.set(false)
                        loadInterstitialAd(activity, sharedPreferences)
                    }
                }
            }
        }
        else -> return
    }
    // Reached only from the two branches above, which each assign all three values.
    InterstitialAd.load(activity, adUnitId, adRequest, callback)
}

fun App.showInterstitialAd(activity: Activity) {
    val currentTime = Calendar.getInstance().timeInMillis
    val difference = currentTime - AdTimer.lastShownTime
    // Integer division floors the minutes: a gap of 119,999 ms gives 1 and skips showing, while
    // 120,000 ms gives 2 and shows.
    val minutesElapsed = difference / (60 * 1000)
    if (minutesElapsed >= 2) {
        when (activity) {
            is ImageActivity -> {
                val ad = googleInterstitialIA ?: return
                SpecialsBridge.interstitialAdShow(ad, activity)
            }
            is GalleryImageActivity -> {
                val ad = googleInterstitialGIA ?: return
                SpecialsBridge.interstitialAdShow(ad, activity)
            }
            else -> return
        }
        // Not reached when no ad is stored, so a missed show does not restart the two-minute
        // window.
        AdTimer.lastShownTime = Calendar.getInstance().timeInMillis
    }
}
