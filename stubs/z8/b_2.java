// Stand-in for dagger-android's DispatchingAndroidInjector under its minified name: hands on to the real one.
package z8;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class b_2<T> implements a_2<T> {
    private final DispatchingAndroidInjector<T> injector;

    public b_2(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        this.injector = DispatchingAndroidInjector_Factory.newInstance(factories, Collections.emptyMap());
    }

    @Override
    public void inject(T instance) {
        injector.inject(instance);
    }
}
