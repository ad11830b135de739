/*
 * Cloneable source that reads a ReadResult, exposes k_2 state, and releases.
 */
package app.lifecycle;

import androidx.lifecycle.k_2;

import java.io.IOException;

public interface StateSource extends Cloneable {
    ReadResult read() throws IOException;

    k_2 getState();

    void release();
}
