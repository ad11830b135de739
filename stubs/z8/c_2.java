// Stand-in for dagger-android's HasAndroidInjector under its minified name: a() is the injector.
package z8;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

public interface c_2 extends HasAndroidInjector {
    a_2<Object> a();

    @Override
    default AndroidInjector<Object> androidInjector() {
        return a();
    }
}
