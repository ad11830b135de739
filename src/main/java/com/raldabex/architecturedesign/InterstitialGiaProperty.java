package com.raldabex.architecturedesign;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import w9.j_2;

/**
 * get and e read and write googleInterstitialGIA on the App held in b.
 */
public final class InterstitialGiaProperty extends j_2 {
    public InterstitialGiaProperty(Object obj) {
        super(obj, App.class, "googleInterstitialGIA", "getGoogleInterstitialGIA()Lcom/google/android/gms/ads/interstitial/InterstitialAd;");
    }

    /**
     * A value that is not an InterstitialAd fails this cast.
     */
    public final void e(Object obj) {
        ((App) this.b).googleInterstitialGIA = (InterstitialAd) obj;
    }

    @Override
    public final Object get() {
        return ((App) this.b).googleInterstitialGIA;
    }
}
