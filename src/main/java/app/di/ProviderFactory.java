/*
 * Resolves one of three values by providerId: 0 returns l7.a_2.e() once the source is non-null, 1
 * returns the analytics loader, and other ids build an h_2 instance. For those, the URL comes from
 * field c.c of v5.d_2.e(), or is derived from c.g, then is checked under a lock on h_2.class
 * before the i_2 component is asked for the instance.
 */
package app.di;

import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;

import permission.PermissionState;

import e6.h_2;
import e6.i_2;

import java.util.Objects;

import javax.inject.Provider;

public final class ProviderFactory implements Provider {
    public final Object source;
    public final int providerId;

    public ProviderFactory(Object source, int providerId) {
        this.providerId = providerId;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (providerId) {
            case 0: {
                AppDependencies appDependencies = (AppDependencies) this.source;
                Objects.requireNonNull(appDependencies);
                l7.a_2 logWrapper = l7.a_2.e();
                Objects.requireNonNull(logWrapper, "Cannot return null from a non-@Nullable @Provides method");
                return logWrapper;
            }
            case 1: {
                AppDependencies appDependencies = (AppDependencies) this.source;
                com.google.firebase.inject.Provider<x3.d_2> analyticsLoader = appDependencies.analyticsLoader;
                Objects.requireNonNull(analyticsLoader, "Cannot return null from a non-@Nullable @Provides method");
                return analyticsLoader;
            }
            default: {
                PermissionState permissionState = (PermissionState) this.source;
                // The source is only null-checked; the app instance comes from the static
                // v5.d_2.e().
                Objects.requireNonNull(permissionState);
                v5.d_2 firebaseApp = v5.d_2.e();
                firebaseApp.b();
                String databaseUrl = firebaseApp.c.c;
                // Without a configured URL, fall back to the project's default database host
                if (databaseUrl == null) {
                    firebaseApp.b();
                    // With neither a URL nor a c.g value there is nothing to build a default host
                    // from, so the call fails with e6.d_2.
                    if (firebaseApp.c.g == null) {
                        throw new e6.d_2("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.");
                    }
                    StringBuilder builder = new StringBuilder().append("https://");
                    firebaseApp.b();
                    databaseUrl = builder.append(firebaseApp.c.g).append("-default-rtdb.firebaseio.com").toString();
                }
                h_2 database;
                synchronized (h_2.class) {
                    // Only an empty c.c value can trip this; a derived URL always contains the
                    // https prefix and so is never empty.
                    if (TextUtils.isEmpty(databaseUrl)) {
                        throw new e6.d_2("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
                    }
                    Preconditions.checkNotNull(firebaseApp, "Provided FirebaseApp must not be null.");
                    i_2 component = firebaseApp.c(i_2.class);
                    Preconditions.checkNotNull(component, "Firebase Database component is not present.");
                    m6.e_2 parsedUrl = m6.i_2.d(databaseUrl);
                    // A URL pointing below the root, such as one ending in /items, leaves a
                    // non-empty path and is rejected rather than silently trimmed.
                    if (!parsedUrl.b.isEmpty()) {
                        throw new e6.d_2("Specified Database URL '" + databaseUrl
                                + "' is invalid. It should point to the root of a Firebase Database but it includes a path: "
                                + parsedUrl.b.toString());
                    }
                    database = component.a(parsedUrl.a);
                }
                return database;
            }
        }
    }
}
