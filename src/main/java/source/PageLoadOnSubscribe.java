/*
 * Bridges a Firebase query Task into an Rx Single of a paging result. subscribe registers a
 * completion listener that emits either the task's error or a Page built from the children of the
 * snapshot. Pages only go forward: the previous key is always null, and the next key is the last
 * kept child's key.
 */
package source;

import androidx.paging.PagingSource;

import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the finished page query into a page: the children of its result, after dropping the anchor
 * child that a keyed query repeats (it starts at the key and asks for loadSize + 1).
 */
public final class PageLoadOnSubscribe implements SingleOnSubscribe<PagingSource.LoadResult<String, DataSnapshot>> {
    public final FirebasePagingSource source;
    public final Task<DataSnapshot> task;
    public final PagingSource.LoadParams<?> params;

    public PageLoadOnSubscribe(FirebasePagingSource source, Task<DataSnapshot> task, PagingSource.LoadParams<?> params) {
        this.source = source;
        this.task = task;
        this.params = params;
    }

    @Override
    public void subscribe(SingleEmitter<PagingSource.LoadResult<String, DataSnapshot>> emitter) {
        // Runs on the thread that completes the task (at once if it is already complete).
        task.addOnCompleteListener(Runnable::run, done -> {
            // A failed task ends the Single with its exception, and no page is emitted.
            if (!done.isSuccessful()) {
                emitter.onError(done.getException());
                return;
            }
            List<DataSnapshot> children = new ArrayList<>();
            for (DataSnapshot child : done.getResult().getChildren()) {
                children.add(child);
            }
            // The first load has a null key and keeps every child; a keyed load drops its first
            // child, the anchor that was already the previous page's last item.
            if (params.getKey() != null && !children.isEmpty()) {
                children.remove(0);
            }
            // Fewer children than asked for means the list has ended.
            String nextKey = children.size() < params.getLoadSize() ? null : children.get(children.size() - 1).getKey();
            // With loadSize 10 and key k10 the query yields k10 to k20; dropping k10 leaves ten
            // children, so the next key is k20, while seven left would have given null.
            emitter.onSuccess(new PagingSource.LoadResult.Page<>(children, null, nextKey));
        });
    }
}
