// Stand-in for javax.inject.Provider under its minified name.
package m9;

import javax.inject.Provider;

public interface a_2<T> extends Provider<T> {
}
