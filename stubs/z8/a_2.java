// Stand-in for dagger-android's AndroidInjector under its minified name.
package z8;

import dagger.android.AndroidInjector;

public interface a_2<T> extends AndroidInjector<T> {
}
