/*
 * Paging Firebase adapter that remembers its RecyclerView's layout manager state. It starts from
 * the state saved under layout_manager_saved_state in the given bundle, and replaces it with a
 * fresh snapshot each time listening stops.
 */
package com.raldabex.architecturedesign.helper;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.paging.FirebaseRecyclerPagingAdapter;

import com.firebase.ui.database.paging.DatabasePagingOptions;

public abstract class SavedStateAdapter<T, VH extends RecyclerView.ViewHolder> extends FirebaseRecyclerPagingAdapter<T, VH> {
    public final RecyclerView recyclerView;
    public Parcelable savedLayoutState;

    public SavedStateAdapter(DatabasePagingOptions<T> options, Bundle bundle, RecyclerView recyclerView) {
        super(options);
        this.recyclerView = recyclerView;
        // A null bundle, as on a first launch, leaves no saved state.
        this.savedLayoutState = bundle == null ? null : bundle.getParcelable("layout_manager_saved_state");
    }

    @Override
    public final void stopListening() {
        // Keeps the layout manager state before the adapter stops listening
        RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
        // With no layout manager attached, the field becomes null, dropping any state taken from
        // the bundle.
        this.savedLayoutState = layoutManager == null ? null : layoutManager.onSaveInstanceState();
        super.stopListening();
    }
}
