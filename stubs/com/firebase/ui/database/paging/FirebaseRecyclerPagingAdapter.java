// Stand-in for FirebaseUI's FirebaseRecyclerPagingAdapter (firebase-ui-database, not served here): pages of snapshots, shown while the owner is started.
package com.firebase.ui.database.paging;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;

public abstract class FirebaseRecyclerPagingAdapter<T, VH extends RecyclerView.ViewHolder>
        extends PagingDataAdapter<DataSnapshot, VH> {
    /**
     * The diff callback is fixed here, whereas FirebaseUI takes it from the options.
     */
    private static final DiffUtil.ItemCallback<DataSnapshot> DIFF = new DiffUtil.ItemCallback<>() {
        @Override
        public boolean areItemsTheSame(DataSnapshot oldItem, DataSnapshot newItem) {
            return oldItem.getKey().equals(newItem.getKey());
        }

        @Override
        public boolean areContentsTheSame(DataSnapshot oldItem, DataSnapshot newItem) {
            return oldItem.getValue(String.class).equals(newItem.getValue(String.class));
        }
    };

    private final DatabasePagingOptions<T> options;
    private Job job;

    public FirebaseRecyclerPagingAdapter(DatabasePagingOptions<T> options) {
        super(DIFF);
        this.options = options;
        if (options.owner != null) {
            options.owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onStart(LifecycleOwner owner) {
                    startListening();
                }

                @Override
                public void onStop(LifecycleOwner owner) {
                    stopListening();
                }
            });
        }
    }

    /** Collects the pages into this adapter within the owner's lifecycleScope. */
    public void startListening() {
        job = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(options.owner), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                (scope, continuation) -> FlowKt.collectLatest(options.data, this::submitData, continuation));
    }

    public void stopListening() {
        if (job != null) {
            job.cancel((CancellationException) null);
        }
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindViewHolder(holder, position, getItem(position).getValue(options.modelClass));
    }

    protected abstract void onBindViewHolder(VH holder, int position, T model);
}
