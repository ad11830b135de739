/*
 * An immutable holder of the saved-picture pager screen's views, set once in the constructor.
 */
package databinding;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Views of activity_gallery_image.xml.
 */
public final class ActivityGalleryImageBinding {
    public final ConstraintLayout root;
    public final LinearLayoutCompat adContainer1;
    public final LinearLayoutCompat adContainer2;
    public final AppCompatImageButton backButton;
    /**
     * Deletes the file of the current page; pressing it on the last remaining picture deletes that
     * file and finishes the activity.
     */
    public final AppCompatImageButton deleteButton;
    /**
     * Pages through ImageUrls.urls and opens at the index passed as url_tag in the intent; with
     * url_tag 1 and files a.jpg and b.jpg it opens on b.jpg.
     */
    public final ViewPager2 viewPager;

    public ActivityGalleryImageBinding(ConstraintLayout root, LinearLayoutCompat adContainer1,
            LinearLayoutCompat adContainer2, AppCompatImageButton backButton,
            AppCompatImageButton deleteButton, ViewPager2 viewPager) {
        this.root = root;
        this.adContainer1 = adContainer1;
        this.adContainer2 = adContainer2;
        this.backButton = backButton;
        this.deleteButton = deleteButton;
        this.viewPager = viewPager;
    }
}
