/*
 * Turns a path name into a reference bound to the holder's shared h_2 instance, filling that
 * instance's c field once, under its own lock, before any reference is built from it.
 */
package app.database;

import e6.e_2;
import e6.h_2;

import j6.i_2;
import j6.w_2;

import java.util.Objects;

import m6.j_2;

import remote.DatabaseHolder;

public final class DatabaseReferenceFactory {
    public final DatabaseHolder component;

    public DatabaseReferenceFactory(DatabaseHolder component) {
        this.component = component;
    }

    public final e_2 getReference(String name) {
        DatabaseHolder component = this.component;
        Objects.requireNonNull(component);
        h_2 firebaseDatabase = component.database;
        // The repo is created lazily on first use
        synchronized (firebaseDatabase) {
            // The check sits inside the lock, so concurrent first calls build c only once and
            // every later call reuses the same value.
            if (firebaseDatabase.c == null) {
                Objects.requireNonNull(firebaseDatabase.a);
                firebaseDatabase.c = w_2.a(firebaseDatabase.b, firebaseDatabase.a, firebaseDatabase);
            }
        }
        j_2.b(name);
        i_2 path = new i_2(name);
        e_2 databaseReference = new e_2(firebaseDatabase.c, path);
        return databaseReference;
    }
}
