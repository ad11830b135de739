/*
 * Bundles four values in final fields set by the constructor; providers in app.di read these
 * fields directly and throw when the one they hand out is null.
 */
package app.di;

import com.google.firebase.inject.Provider;

import x7.k_2;

public final class AppDependencies {
    public final d7.f_2 dataStore;
    public final Provider<k_2> appLoader;
    public final v5.d_2 firebaseApp;
    public final Provider<x3.d_2> analyticsLoader;

    public AppDependencies(
        v5.d_2 firebaseApp,
        d7.f_2 dataStore,
        Provider<k_2> appLoader,
        Provider<x3.d_2> analyticsLoader
    ) {
        this.firebaseApp = firebaseApp;
        this.dataStore = dataStore;
        this.appLoader = appLoader;
        this.analyticsLoader = analyticsLoader;
    }
}
