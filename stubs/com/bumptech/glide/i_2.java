// Stand-in for Glide's RequestManager under its minified name: holds the real RequestManager.
package com.bumptech.glide;

import android.content.Context;

public final class i_2 {
    public final Glide a;
    public final Context b;
    final RequestManager manager;

    i_2(RequestManager manager) {
        this.manager = manager;
        this.a = manager.glide;
        this.b = manager.context;
    }
}
