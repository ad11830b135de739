/*
 * Holds the main screen's views as final fields, each set once by the constructor in the order of
 * its parameters. root is the layout's top view, and the other four are its banner container,
 * gallery button, tabs and pager.
 */
package com.raldabex.architecturedesign.databinding;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of activity_main.xml; webLayout is the banner container av_ma.
 */
public final class ActivityMainBinding {
    public final ConstraintLayout root;
    public final LinearLayoutCompat webLayout;
    public final FloatingActionButton fabMainGallery;
    public final TabLayout tlMainOnline;
    public final ViewPager2 vpMainOnline;

    public ActivityMainBinding(ConstraintLayout root, LinearLayoutCompat webLayout,
            FloatingActionButton fabMainGallery, TabLayout tlMainOnline, ViewPager2 vpMainOnline) {
        this.root = root;
        this.webLayout = webLayout;
        this.fabMainGallery = fabMainGallery;
        this.tlMainOnline = tlMainOnline;
        this.vpMainOnline = vpMainOnline;
    }
}
