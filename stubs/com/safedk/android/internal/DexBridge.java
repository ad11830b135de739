// Stand-in for SafeDK's DexBridge (not served here): the application hook does nothing.
package com.safedk.android.internal;

import android.content.Context;

public final class DexBridge {
    private DexBridge() {
    }

    public static void appClassOnCreateBefore(Context context) {
    }
}
