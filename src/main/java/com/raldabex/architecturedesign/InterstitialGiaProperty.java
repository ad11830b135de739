/*
 * Bound mutable property reference for App.googleInterstitialGIA; the receiver must be an App,
 * since get and set cast it and touch the field directly.
 */
package com.raldabex.architecturedesign;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.jvm.internal.MutablePropertyReference0;

/**
 * get and set read and write googleInterstitialGIA on the App held in receiver.
 */
public final class InterstitialGiaProperty extends MutablePropertyReference0 {
    public InterstitialGiaProperty(Object obj) {
        // Owner, field name and getter signature only describe the property; reads and writes go
        // through the overrides below.
        super(obj, App.class, "googleInterstitialGIA", "getGoogleInterstitialGIA()Lcom/google/android/gms/ads/interstitial/InterstitialAd;", 0);
    }

    @Override
    public final void set(Object obj) {
        ((App) this.receiver).googleInterstitialGIA = (InterstitialAd) obj;
    }

    @Override
    public final Object get() {
        return ((App) this.receiver).googleInterstitialGIA;
    }
}
