// Stand-in for Firebase's component Provider under its minified name (not served here): the type alone.
package c7;

public interface b_2<T> {
}
