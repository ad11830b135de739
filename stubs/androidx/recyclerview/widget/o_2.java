// Stand-in for DiffUtil under its minified name: hands on to androidx.recyclerview.widget.DiffUtil.
package androidx.recyclerview.widget;

public final class o_2 {
    private o_2() {
    }

    public static d_2 a(DiffUtil.Callback callback) {
        return new d_2(DiffUtil.calculateDiff(callback));
    }

    // DiffUtil.DiffResult
    public static final class d_2 {
        private final DiffUtil.DiffResult result;

        d_2(DiffUtil.DiffResult result) {
            this.result = result;
        }

        public void b(ListUpdateCallback callback) {
            result.dispatchUpdatesTo(callback);
        }
    }
}
