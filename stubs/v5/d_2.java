// Stand-in for FirebaseApp (firebase-common, not served here): the default app, its options and its database component.
package v5;

public final class d_2 {
    private static volatile d_2 defaultApp;

    public final Options c;
    private final e6.i_2 database = new e6.i_2(this);

    private d_2(Options options) {
        this.c = options;
    }

    /** Sets up the default app, replacing any earlier one (FirebaseInitProvider calls it at start). */
    public static d_2 h(Options options) {
        // FirebaseApp throws instead if a default app exists.
        defaultApp = new d_2(options);
        return defaultApp;
    }

    public static d_2 e() {
        d_2 app = defaultApp;
        if (app == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return app;
    }

    /** Checks that the app is not deleted: it never is here. */
    public void b() {
    }

    /** The app's component of the given type: here only the database component. */
    public <T> T c(Class<T> type) {
        // Any other type throws ClassCastException, unlike FirebaseApp, which looks components up
        // by type.
        return type.cast(database);
    }

    /** FirebaseOptions: b app id, c database URL, g project id (each may be null). */
    public static final class Options {
        public final String b;
        public final String c;
        public final String g;

        public Options(String appId, String databaseUrl, String projectId) {
            this.b = appId;
            this.c = databaseUrl;
            this.g = projectId;
        }
    }
}
