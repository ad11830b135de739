/*
 * Pages Picture records with FirebaseRecyclerPagingAdapter. Each bind sets the open button from
 * the record's url at once, and sets the share button from Glide's listener when the drawable
 * arrives, so share is only ever given a loaded drawable.
 */
package com.raldabex.architecturedesign.ui.activity;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.OpenUrlClickListener;
import app.ui.click.ShareDrawableClickListener;

import category.Picture;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.firebase.ui.database.paging.DatabasePagingOptions;
import com.firebase.ui.database.paging.FirebaseRecyclerPagingAdapter;
import com.raldabex.architecturedesign.R;

/**
 * The viewer's pages: one full-screen picture each, with open and share buttons. Share is armed
 * once the picture's drawable is there.
 */
public final class ImagePagerAdapter extends FirebaseRecyclerPagingAdapter<Picture, ImagePagerAdapter.PageHolder> {
    /**
     * The activity that every button listener is given.
     */
    public final ImageActivity activity;

    public ImagePagerAdapter(DatabasePagingOptions<Picture> options, ImageActivity activity) {
        super(options);
        this.activity = activity;
    }

    @Override
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(PageHolder holder, int position, Picture model) {
        // The open listener needs only the url, so it is set at once.
        holder.openButton.setOnClickListener(new OpenUrlClickListener(activity, model.url));
        // Cleared first, so a recycled page can't share the previous record's picture before this
        // one loads.
        holder.shareButton.setOnClickListener(null);
        Glide.with(holder.imageView).load(model.url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object url, Target<Drawable> target, boolean first) {
                // Returning false lets Glide go on with its usual failure handling; share stays
                // off for this page.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable drawable, Object url, Target<Drawable> target,
                    DataSource source, boolean first) {
                // Runs when the drawable is ready, from cache or from the network; returning false
                // lets Glide still put it into the image view.
                holder.shareButton.setOnClickListener(new ShareDrawableClickListener(model.url, drawable, activity));
                return false;
            }
        }).into(holder.imageView);
    }

    public static final class PageHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final View openButton;
        public final View shareButton;

        public PageHolder(View view) {
            super(view);
            // All three ids must be present in item_image.
            imageView = view.findViewById(R.id.iv_image);
            openButton = view.findViewById(R.id.ib_image_open);
            shareButton = view.findViewById(R.id.ib_image_share);
        }
    }
}
