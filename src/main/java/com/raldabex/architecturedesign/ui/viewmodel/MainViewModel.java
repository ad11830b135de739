/*
 * Carries the App it was built with and three adapter slots that start null; a ViewModel outlives
 * configuration changes, so adapters stored here survive the activity being recreated.
 */
package com.raldabex.architecturedesign.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import com.raldabex.architecturedesign.App;

import adapter.GalleryAdapter;
import adapter.ImageUrls;
import pager.CategoryPagerAdapter;

/**
 * Holds the main screen's category pager adapter and the gallery screens' adapters.
 */
public final class MainViewModel extends ViewModel {
    public final App app;
    public CategoryPagerAdapter adapter;
    public GalleryAdapter galleryAdapter;
    public ImageUrls imageUrls;

    public MainViewModel(App app) {
        this.app = app;
    }
}
