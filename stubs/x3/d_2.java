// Stand-in for a Firebase Performance dependency type under its minified name (not served here): the type alone.
package x3;

public interface d_2 {
}
