/*
 * Chooses by kind: 0 returns the dataStore of an AppDependencies source, and other kinds wrap a
 * Map fetched from a Provider source in a new ViewModelFactory.
 */
package app.di;

import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

import viewmodel.ViewModelFactory;

public final class MapWrapperProvider implements Provider {
    public final Object source;
    public final int kind;

    public MapWrapperProvider(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                AppDependencies dependencies = (AppDependencies) this.source;
                d7.f_2 dataStore = dependencies.dataStore;
                Objects.requireNonNull(dataStore, "Cannot return null from a non-@Nullable @Provides method");
                return dataStore;
            }
            default: {
                // The wrapped provider is queried on every call, so each new factory gets whatever
                // map it returns then.
                Map map = (Map) ((Provider) this.source).get();
                return new ViewModelFactory(map);
            }
        }
    }
}
