// Stand-in for firebase-auth's FirebaseUser (not served here): a signed-in user.
package com.google.firebase.auth;

public final class FirebaseUser {
    private final String uid;
    private final boolean anonymous;

    FirebaseUser(String uid, boolean anonymous) {
        this.uid = uid;
        this.anonymous = anonymous;
    }

    public String getUid() {
        return uid;
    }

    public boolean isAnonymous() {
        return anonymous;
    }
}
