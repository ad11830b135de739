// Stand-in for Glide under its minified name: hands on to com.bumptech.glide.Glide and its RequestManagerRetriever.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;

public final class b_2 {
    public final Retriever f;

    private b_2(Glide glide) {
        this.f = new Retriever(glide.getRequestManagerRetriever());
    }

    public static b_2 b(Context context) {
        return new b_2(Glide.get(context));
    }

    // Glide's RequestManagerRetriever
    public static final class Retriever {
        private final RequestManagerRetriever retriever;

        Retriever(RequestManagerRetriever retriever) {
            this.retriever = retriever;
        }

        public i_2 c(Activity activity) {
            return new i_2(retriever.get(activity));
        }
    }
}
