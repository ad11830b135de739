/*
 * Adapts its own static urls list, separate from GalleryAdapter's, into full-size pages. It reuses
 * GalleryAdapter.Holder so both screens load files the same way, which means the
 * item_gallery_image root must also be an ImageView.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.raldabex.architecturedesign.R;

import java.util.ArrayList;

// Pager pages of the saved pictures, one full-size image each.
public final class ImageUrls extends RecyclerView.Adapter<GalleryAdapter.Holder> {
    public static final ArrayList<String> urls = new ArrayList<>();

    @Override
    public final GalleryAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the parent's context, since this adapter keeps none.
        return new GalleryAdapter.Holder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_gallery_image, parent, false));
    }

    @Override
    public final void onBindViewHolder(GalleryAdapter.Holder holder, int position) {
        holder.show(urls.get(position));
    }

    @Override
    public final int getItemCount() {
        return urls.size();
    }
}
