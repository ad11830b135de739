/*
 * Labels tab i with the title of CategoryPagerAdapter.categories at index i, the list the pager
 * counts its pages from, so each title lines up with its page.
 */
package tabs;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.raldabex.architecturedesign.ui.activity.MainActivity;

import pager.CategoryPagerAdapter;

/**
 * Names each tab after its category.
 */
public final class TabTitleStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public final MainActivity activity;

    public TabTitleStrategy(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText(CategoryPagerAdapter.categories.get(position).title);
    }
}
