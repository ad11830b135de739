/*
 * Bound mutable property reference for App.googleInterstitialIA; the receiver must be an App,
 * since get and set cast it and touch the field directly.
 */
package com.raldabex.architecturedesign;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.jvm.internal.MutablePropertyReference0;

/**
 * get and set read and write googleInterstitialIA on the App held in receiver.
 */
public final class InterstitialIaProperty extends MutablePropertyReference0 {
    public InterstitialIaProperty(Object obj) {
        // Owner, field name and getter signature only describe the property; reads and writes go
        // through the overrides below.
        super(obj, App.class, "googleInterstitialIA", "getGoogleInterstitialIA()Lcom/google/android/gms/ads/interstitial/InterstitialAd;", 0);
    }

    @Override
    public final void set(Object obj) {
        ((App) this.receiver).googleInterstitialIA = (InterstitialAd) obj;
    }

    @Override
    public final Object get() {
        return ((App) this.receiver).googleInterstitialIA;
    }
}
