/*
 * Hands out the firebaseApp field of its AppDependencies, reading it on each get call and throwing
 * NullPointerException with the message when it is null.
 */
package app.di;

import java.util.Objects;

import javax.inject.Provider;

public final class FirebaseAppProvider implements Provider {
    public final AppDependencies dependencies;

    public FirebaseAppProvider(AppDependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public final Object get() {
        v5.d_2 firebaseApp = this.dependencies.firebaseApp;
        Objects.requireNonNull(firebaseApp, "Cannot return null from a non-@Nullable @Provides method");
        return firebaseApp;
    }
}
