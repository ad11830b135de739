/*
 * Lets DiffUtil turn an old path list into a new one as insert and remove events; a path is the
 * whole item, so equality alone decides both identity and content.
 */
package util;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

// Diff of two path lists; a path is the same item with the same content.
public final class ImageDiffCallback extends DiffUtil.Callback {
    public final List<String> oldList;
    public final List<String> newList;

    public ImageDiffCallback(List<String> oldList, List<String> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public final int getOldListSize() {
        return oldList.size();
    }

    @Override
    public final int getNewListSize() {
        return newList.size();
    }

    @Override
    public final boolean areItemsTheSame(int oldPosition, int newPosition) {
        return oldList.get(oldPosition).equals(newList.get(newPosition));
    }

    @Override
    public final boolean areContentsTheSame(int oldPosition, int newPosition) {
        // No path is ever reported as changed in place; deleting b.jpg from [a.jpg, b.jpg] yields
        // a single removal.
        return areItemsTheSame(oldPosition, newPosition);
    }
}
