/*
 * Extends SavedStateAdapter, which holds the recyclerView and savedLayoutState this class reads.
 * The constructor hooks a page-update listener that restores the state, and binding loads each
 * Picture's url with Glide.
 */
package category;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.firebase.ui.database.paging.DatabasePagingOptions;
import com.raldabex.architecturedesign.R;
import com.raldabex.architecturedesign.helper.SavedStateAdapter;
import com.raldabex.architecturedesign.ui.activity.ImageActivity;

import kotlin.Unit;

/**
 * The pictures of one category; a tap opens the viewer on that category at the item's position.
 * A layout state saved before re-creation is given back once items are there.
 */
public final class CategoryAdapter extends SavedStateAdapter<Picture, CategoryAdapter.PictureHolder> {
    public final String path;

    public CategoryAdapter(DatabasePagingOptions<Picture> options, Bundle bundle, RecyclerView recyclerView, String path) {
        super(options, bundle, recyclerView);
        this.path = path;
        // Given back after a load, outside the layout pass, so the layout manager takes it.
        addOnPagesUpdatedListener(() -> {
            // Waits for a load that produced items and for a layout manager; clearing the state
            // afterwards keeps later page loads from jumping back to the old position.
            if (savedLayoutState != null && getItemCount() > 0 && recyclerView.getLayoutManager() != null) {
                recyclerView.getLayoutManager().onRestoreInstanceState(savedLayoutState);
                savedLayoutState = null;
            }
            // The listener is a Kotlin function returning Unit, so Java code must return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });
    }

    @Override
    public PictureHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PictureHolder((ImageView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(PictureHolder holder, int position, Picture model) {
        Glide.with(holder.imageView).load(model.url).into(holder.imageView);
        // The position is read at click time, not at bind time; path and position are the extras
        // ImageActivity reads, so it queries the same data and starts at that item.
        holder.imageView.setOnClickListener(view -> view.getContext().startActivity(
                new Intent(view.getContext(), ImageActivity.class)
                        .putExtra("path", path)
                        .putExtra("position", holder.getBindingAdapterPosition())));
    }

    public static final class PictureHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public PictureHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
