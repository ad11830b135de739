package app.lifecycle;

/**
 * What StateSource.read returns; nothing in the app reads one.
 */
public interface ReadResult {
}
