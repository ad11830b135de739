// Stand-in for Firebase Performance's SessionManager (not served here): the singleton.
package com.google.firebase.perf.session;

public final class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        return INSTANCE;
    }
}
