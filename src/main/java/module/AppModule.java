package module;

/**
 * The module AppProvider provides App from.
 */
public final class AppModule {
}
