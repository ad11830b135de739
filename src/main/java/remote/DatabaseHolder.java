/*
 * An immutable wrapper that fixes one database instance for the reference factory built around it.
 */
package remote;

import e6.h_2;

/**
 * Holds the FirebaseDatabase that DatabaseReferenceFactory takes its references from.
 */
public final class DatabaseHolder {
    public final h_2 database;

    public DatabaseHolder(h_2 database) {
        this.database = database;
    }
}
