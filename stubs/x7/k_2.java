// Stand-in for a Firebase Performance dependency type under its minified name (not served here): the type alone.
package x7;

public interface k_2 {
}
