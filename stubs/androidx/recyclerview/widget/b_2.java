// Stand-in for AdapterListUpdateCallback under its minified name: hands on to the real (final) one.
package androidx.recyclerview.widget;

public final class b_2 implements ListUpdateCallback {
    private final AdapterListUpdateCallback callback;

    public b_2(RecyclerView.Adapter adapter) {
        this.callback = new AdapterListUpdateCallback(adapter);
    }

    @Override
    public void onInserted(int position, int count) {
        callback.onInserted(position, count);
    }

    @Override
    public void onRemoved(int position, int count) {
        callback.onRemoved(position, count);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        callback.onMoved(fromPosition, toPosition);
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        callback.onChanged(position, count, payload);
    }
}
