// Stand-in for FirebaseUI's FirebaseRecyclerAdapter (firebase-ui-database, not served here): what SavedStateAdapter2 overrides.
package com.firebase.ui.database;

import androidx.recyclerview.widget.RecyclerView;

public abstract class FirebaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * This does nothing here, whereas FirebaseUI stops listening to its snapshots.
     */
    public void stopListening() {
    }
}
