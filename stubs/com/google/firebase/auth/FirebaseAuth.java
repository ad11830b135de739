// Stand-in for firebase-auth's FirebaseAuth (not served here): anonymous sign-in kept in this process.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    // getCurrentUser
    public synchronized FirebaseUser c() {
        return currentUser;
    }

    // signInAnonymously
    public synchronized Task<FirebaseUser> d() {
        // Made locally and lost on restart, unlike Firebase, which persists signed-in users.
        currentUser = new FirebaseUser(UUID.randomUUID().toString(), true);
        return Tasks.forResult(currentUser);
    }
}
