// Stand-in for Firebase's Query (firebase-database, not served here): reads the node's JSON and answers startAt / limitToFirst itself.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class Query {
    private final j6.w_2 repo;
    private final j6.i_2 path;
    private final String startKey;
    private final int limit;

    protected Query(j6.w_2 repo, j6.i_2 path, String startKey, int limit) {
        this.repo = repo;
        this.path = path;
        this.startKey = startKey;
        this.limit = limit;
    }

    /** Children from key on (inclusive); the value is not used. */
    public Query startAt(String value, String key) {
        // Ignores value, unlike Firebase, which orders by it and uses key only for ties.
        return new Query(repo, path, key, limit);
    }

    public Query limitToFirst(int limit) {
        return new Query(repo, path, startKey, limit);
    }

    /** Reads the node on a background thread; an HTTP or IO failure fails the task. */
    public Task<DataSnapshot> get() {
        TaskCompletionSource<DataSnapshot> result = new TaskCompletionSource<>();
        new Thread(() -> {
            try {
                // A fresh-thread REST read with no cache fallback, unlike Firebase's get().
                result.setResult(answer(new JSONTokener(repo.read(path)).nextValue()));
            } catch (Exception e) {
                result.setException(e);
            }
        }).start();
        return result.getTask();
    }

    private DataSnapshot answer(Object node) throws JSONException {
        String name = path.toString();
        DataSnapshot whole = new DataSnapshot(path.isEmpty() ? null : name.substring(name.lastIndexOf('/') + 1), node);
        if (!(node instanceof JSONObject)) {
            return whole;
        }
        JSONObject page = new JSONObject();
        for (DataSnapshot child : whole.getChildren()) {
            if (startKey != null && child.getKey().compareTo(startKey) < 0) {
                continue;
            }
            if (limit > 0 && page.length() == limit) {
                break;
            }
            page.put(child.getKey(), child.value);
        }
        return new DataSnapshot(whole.getKey(), page);
    }
}
