/*
 * Serves one of two values chosen by kind: 0 gives the appLoader from an AppDependencies source,
 * and any other kind builds a new App.
 */
package app.di;

import com.raldabex.architecturedesign.App;

import java.util.Objects;

import javax.inject.Provider;

import module.AppModule;

import x7.k_2;

public final class AppProvider implements Provider {
    public final Object source;
    public final int kind;

    public AppProvider(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                AppDependencies module = (AppDependencies) this.source;
                com.google.firebase.inject.Provider<k_2> appLoader = module.appLoader;
                Objects.requireNonNull(appLoader, "Cannot return null from a non-@Nullable @Provides method");
                return appLoader;
            }
            default: {
                // The source is cast and null-checked but not otherwise used; each call returns a
                // fresh App, never a cached one.
                Objects.requireNonNull((AppModule) this.source);
                return new App();
            }
        }
    }
}
