/*
 * Application subclass that builds the Dagger component, injects itself and queries FirebaseAuth
 * when the process starts. onCreate hands off to safedkOnCreate, which runs the platform onCreate
 * through superOnCreate, then injects, then queries FirebaseAuth. androidInjector only works once
 * that sequence has finished. The interstitial ad fields and the two flags are public state on the
 * process's one Application object. The two setters write the ad fields through the property
 * classes.
 */
package com.raldabex.architecturedesign;

import android.app.Application;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.auth.FirebaseAuth;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import di.AppComponent;
import di.DaggerAppComponent;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

import n9.g_2;

import v9.a_2;

import w9.h_2;

public final class App extends Application implements HasAndroidInjector {
    public DispatchingAndroidInjector<Object> androidInjector;
    public InterstitialAd googleInterstitialIA;
    public InterstitialAd googleInterstitialGIA;
    public double lastAdTime;
    public double adDelay;
    public final g_2 appComponent;
    /**
     * Both flags start false, and AtomicBoolean lets them be read and flipped from different
     * threads without locking.
     */
    public final AtomicBoolean isAdLoaded;
    public final AtomicBoolean isAdShowing;

    public App() {
        // Builds the Dagger component on first access
        final class ComponentInitializer extends h_2 implements a_2 {
            public ComponentInitializer() {
                super(0);
            }

            @Override
            public final Object d() {
                // The component is made here, bound to this App through App.this, and returned
                // from d().
                AppComponent.Builder builder = DaggerAppComponent.builder();
                builder.application(App.this);
                return builder.build();
            }
        }
        ComponentInitializer initializer = new ComponentInitializer();
        appComponent = new g_2<>(initializer);
        isAdLoaded = new AtomicBoolean(false);
        isAdShowing = new AtomicBoolean(false);
    }

    /**
     * Runs the platform onCreate first, then injects fields; androidInjector stays null until
     * inject returns, so androidInjector() must not be reached before this point.
     */
    public static void safedkOnCreate(App app) {
        app.superOnCreate();
        ((AppComponent) app.appComponent.a()).inject(app);

        FirebaseAuth instance = FirebaseAuth.getInstance();

        // When c() returns null, d() is called on the same instance; otherwise startup goes no
        // further here.
        if (instance.c() == null) {

            instance.d();
        }
    }

    @Override
    public final AndroidInjector<Object> androidInjector() {
        DispatchingAndroidInjector<Object> dispatchingAndroidInjector = this.androidInjector;
        if (dispatchingAndroidInjector == null) {
            // The helper always throws, so the throw null below is never reached; callers get the
            // property-access exception naming androidInjector.
            Intrinsics.throwUninitializedPropertyAccessException("androidInjector");
            throw null;
        }
        return dispatchingAndroidInjector;
    }

    public final void setGoogleInterstitialGIA(InterstitialAd ad) {
        // A new property object is made per call, and its set writes googleInterstitialGIA
        // directly, so this acts like assigning the field.
        new InterstitialGiaProperty(this).set(ad);
    }

    public final void setGoogleInterstitialIA(InterstitialAd ad) {
        new InterstitialIaProperty(this).set(ad);
    }

    @Override // android.app.Application
    public final void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/raldabex/architecturedesign/App;->onCreate()V");
        // Runs before safedkOnCreate, so it precedes the platform onCreate, injection and the
        // FirebaseAuth query.
        DexBridge.appClassOnCreateBefore(this);
        safedkOnCreate(this);
    }

    private void superOnCreate() {
        // The static safedkOnCreate cannot call super.onCreate itself, so this private method is
        // how the platform onCreate still runs.
        super.onCreate();
    }
}
