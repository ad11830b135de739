/*
 * Non-paging Firebase adapter base whose stopListening is final, so subclasses keep this override
 * instead of supplying their own.
 */
package com.raldabex.architecturedesign.helper;

import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;

public abstract class SavedStateAdapter2<T, VH extends RecyclerView.ViewHolder> extends FirebaseRecyclerAdapter<T, VH> {
    @Override
    public final void stopListening() {
        // Always fails with a NullPointerException
        throw null;
    }
}
