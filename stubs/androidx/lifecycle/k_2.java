// Stand-in for a lifecycle type under its minified name: the type alone (nothing calls it).
package androidx.lifecycle;

public interface k_2 {
}
