/*
 * An immutable holder of the views of the online picture viewer, which the category list opens
 * with a path and a position; every field is set once in the constructor.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Views of activity_image.xml.
 */
public final class ActivityImageBinding {
    public final FrameLayout root;
    public final ViewPager2 viewPager;
    public final ProgressBar loadingView;
    public final AppCompatImageButton closeButton;

    public ActivityImageBinding(FrameLayout root, ViewPager2 viewPager, ProgressBar loadingView,
            AppCompatImageButton closeButton) {
        this.root = root;
        this.viewPager = viewPager;
        this.loadingView = loadingView;
        this.closeButton = closeButton;
    }
}
