// Stand-in for a Firebase Performance type under its minified name (not served here): the type alone.
package d7;

public interface f_2 {
}
