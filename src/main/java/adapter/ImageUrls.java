package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.raldabex.architecturedesign.R;

import java.io.File;
import java.util.ArrayList;

// Pager pages of the saved pictures, one full-size image each.
public final class ImageUrls extends RecyclerView.Adapter<ImageUrls.Holder> {
    public static final ArrayList<String> urls = new ArrayList<>();

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_gallery_image, parent, false));
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        ImageView imageView = (ImageView) holder.itemView;
        Glide.with(imageView).load(new File(urls.get(position))).into(imageView);
    }

    @Override
    public final int getItemCount() {
        return urls.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(View view) {
            super(view);
        }
    }
}
