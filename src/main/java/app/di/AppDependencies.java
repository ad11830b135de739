package app.di;

import x7.k_2;

/**
 * Fields are final and set once here; providers throw if any of them is null.
 */
public final class AppDependencies {
    public final d7.f_2 dataStore;
    public final c7.b_2<k_2> appLoader;
    public final v5.d_2 firebaseApp;
    public final c7.b_2<x3.d_2> analyticsLoader;

    public AppDependencies(
        v5.d_2 firebaseApp,
        d7.f_2 dataStore,
        c7.b_2<k_2> appLoader,
        c7.b_2<x3.d_2> analyticsLoader
    ) {
        this.firebaseApp = firebaseApp;
        this.dataStore = dataStore;
        this.appLoader = appLoader;
        this.analyticsLoader = analyticsLoader;
    }
}
