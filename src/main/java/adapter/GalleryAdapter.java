/*
 * Binds each path of the static urls list, which every instance shares, through Holder.show. The
 * click listener is made once per holder in onCreateViewHolder rather than on every bind.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.raldabex.architecturedesign.R;

import java.io.File;
import java.util.ArrayList;

import v9.l_2;
import v9.p_2;

// Grid of the saved pictures; a tap hands (path, position) to itemClickHandler.
public final class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.Holder> {
    /**
     * One list for all instances; getItemCount and binding read it directly, so it must already
     * hold the paths when the grid is shown.
     */
    public static final ArrayList<String> urls = new ArrayList<>();
    public final Context context;
    public p_2 itemClickHandler;
    public l_2 itemCountListener;

    public GalleryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_gallery, parent, false);
        final Holder holder = new Holder(view);
        view.setOnClickListener(v -> {
            // The position is read at tap time, so it stays right after items move. It is
            // NO_POSITION while the item is being removed; the tap is then ignored, as it is when
            // no handler is set.
            int position = holder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION && itemClickHandler != null) {
                itemClickHandler.q(urls.get(position), position);
            }
        });
        return holder;
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        holder.show(urls.get(position));
    }

    @Override
    public final int getItemCount() {
        return urls.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(View view) {
            super(view);
        }

        /** Shows the picture file at path; the pager's pages use it too. */
        public void show(String path) {
            // The cast needs the layout's root to be an ImageView; the path is read as a local
            // file.
            Glide.with(itemView).load(new File(path)).into((ImageView) itemView);
        }
    }
}
