/*
 * Drives the main pager from the static categories list: the page count is the list's size, and
 * each page is a fragment built from its category's path.
 */
package pager;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import category.Category;
import category.CategoryFragment;

import com.raldabex.architecturedesign.ui.activity.MainActivity;

import java.util.ArrayList;

/**
 * One CategoryFragment a category of the main screen's pager.
 */
public final class CategoryPagerAdapter extends FragmentStateAdapter {
    /**
     * Static and shared with TabTitleStrategy, which reads the same indices; an empty list gives
     * zero pages and zero tabs.
     */
    public static final ArrayList<Category> categories = new ArrayList<>();

    public CategoryPagerAdapter(MainActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int position) {
        return CategoryFragment.newInstance(categories.get(position).path);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
}
