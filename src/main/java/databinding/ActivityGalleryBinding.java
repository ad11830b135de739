/*
 * An immutable holder of the gallery screen's views, filled once by its constructor so callers
 * reach each view through a field instead of looking it up.
 */
package databinding;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_gallery.xml.
 */
public final class ActivityGalleryBinding {
    public final ConstraintLayout root;
    public final AppCompatImageButton btnBack;
    public final AppCompatImageButton btnInterior;
    /**
     * The grid of saved pictures; it is GONE while the folder holds no pictures, and tvGallery
     * shows in its place, as GalleryTest checks.
     */
    public final RecyclerView rvGallery;
    public final AppCompatTextView tvGallery;
    public final AppCompatTextView tvInterior;

    public ActivityGalleryBinding(ConstraintLayout root, AppCompatImageButton btnBack,
            AppCompatImageButton btnInterior, RecyclerView rvGallery, AppCompatTextView tvGallery,
            AppCompatTextView tvInterior) {
        this.root = root;
        this.btnBack = btnBack;
        this.btnInterior = btnInterior;
        this.rvGallery = rvGallery;
        this.tvGallery = tvGallery;
        this.tvInterior = tvInterior;
    }
}
