/*
 * Gives every item the same inset on all four sides, recomputed on each call from the view's
 * screen density.
 */
package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// Even 4dp spacing around each gallery item.
public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Density 2.75 gives round(11.0) = 11px, so neighbouring items sit 22px apart.
        int space = Math.round(4 * view.getResources().getDisplayMetrics().density);
        outRect.set(space, space, space, space);
    }
}
