// Stand-in for Glide's RequestBuilder under its minified name: extends com.bumptech.glide.RequestBuilder.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ViewTarget;

public class h_2<T> extends RequestBuilder<T> {
    public final Context A;

    public h_2(Glide glide, i_2 requestManager, Class<T> transcodeClass, Context context) {
        super(glide, requestManager.manager, transcodeClass, context);
        this.A = context;
    }

    // Glide clones builders with Object.clone, so the results below stay h_2.
    public h_2<T> A(Integer resourceId) {
        return (h_2<T>) load(resourceId);
    }

    public h_2<T> a(RequestOptions options) {
        return (h_2<T>) apply(options);
    }

    public h_2<T> o(Transformation<Bitmap> transformation, boolean required) {
        return (h_2<T>) (required ? transform(transformation) : optionalTransform(transformation));
    }

    public ViewTarget<ImageView, T> y(ImageView view) {
        return into(view);
    }
}
