// Stand-in for SafeDK's SpecialsBridge (not served here): shows the interstitial.
package com.safedk.android.internal.special;

import android.app.Activity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class SpecialsBridge {
    private SpecialsBridge() {
    }

    public static void interstitialAdShow(InterstitialAd ad, Activity activity) {
        ad.show(activity);
    }
}
