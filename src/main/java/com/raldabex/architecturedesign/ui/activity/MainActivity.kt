/*
 * Builds the main screen. It inflates the layout and checks its four required views by hand, asks
 * the consent service for an update and starts mobile ads, fills the shared category list behind
 * the pager adapter, and links the pager to the tab strip. The view model, binding, consent
 * parameters and consent information are all lazy, so each is made on first read. viewModelFactory
 * must be assigned before viewModel is first read in onCreate, and setContentView is what first
 * builds the binding.
 */
package com.raldabex.architecturedesign.ui.activity

import android.os.Bundle

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2

import app.ui.click.AdInitializationListener
import app.ui.click.GalleryClickListener

import category.Category

import com.google.android.gms.ads.MobileAds
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.raldabex.architecturedesign.R
import com.raldabex.architecturedesign.databinding.ActivityMainBinding
import com.raldabex.architecturedesign.ui.viewmodel.MainViewModel

import consent.ConsentFailureListener
import app.ui.click.ConsentRequestCallback

import dagger.android.support.DaggerAppCompatActivity

import pager.CategoryPagerAdapter

import tabs.TabTitleStrategy

import viewmodel.ViewModelFactory

class MainActivity : DaggerAppCompatActivity() {

    companion object {

        const val DEFAULT_STATE = 0
    }

    /**
     * Read only by the view model lazy below; reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory


    private val viewModelLazy = lazy { ViewModelProvider(this, viewModelFactory)[MainViewModel::class.java] }
    val viewModel: MainViewModel by viewModelLazy

    /**
     * Looks up each child in a fixed order and updates id just before each lookup, so the thrown
     * message names the first view that is missing. For example, if the tab layout is absent, id
     * is tl_main_online when the chain stops.
     */
    private val bindingLazy = lazy {
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
        var id = R.id.av_ma
        val avMa = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.av_ma)
        if (avMa != null) {
            id = R.id.fab_main_gallery
            val fabMainGallery = ViewBindings.findChildViewById<FloatingActionButton>(view, R.id.fab_main_gallery)
            if (fabMainGallery != null) {
                id = R.id.tl_main_online
                val tlMainOnline = ViewBindings.findChildViewById<TabLayout>(view, R.id.tl_main_online)
                if (tlMainOnline != null) {
                    id = R.id.vp_main_online
                    val vpMainOnline = ViewBindings.findChildViewById<ViewPager2>(view, R.id.vp_main_online)
                    if (vpMainOnline != null) {
                        return@lazy ActivityMainBinding(
                            view as ConstraintLayout,
                            avMa,
                            fabMainGallery,
                            tlMainOnline,
                            vpMainOnline
                        )
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    val binding: ActivityMainBinding by bindingLazy

    /**
     * Built on first use in onCreate; the AdMob app id comes from a string resource and users are
     * not tagged as under the age of consent.
     */
    private val adsConfigLazy = lazy {
        ConsentRequestParameters.Builder().run {
            setAdMobAppId(getString(R.string.goog_app_id))
            setTagForUnderAgeOfConsent(false)
            build()
        }
    }

    private val consentInfoLazy = lazy { UserMessagingPlatform.getConsentInformation(this) }
    val consentInformation: ConsentInformation by consentInfoLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        enableEdgeToEdge()

        // Runs asynchronously; ConsentRequestCallback gets the result on success and
        // ConsentFailureListener gets the error.
        consentInformation.requestConsentInfoUpdate(
            this,
            adsConfigLazy.value,
            ConsentRequestCallback(this),
            ConsentFailureListener
        )
        MobileAds.initialize(this, AdInitializationListener(this))

        viewModel.run {
            adapter = CategoryPagerAdapter(this@MainActivity)
            adapter?.run {
                val list = listOf(
                    Category().create("Architecture", "architecture/homify"),
                    Category().create("Landscape", "landscape/homify"),
                    Category().create("Garden", "garden/homify"),
                    Category().create("Swimming Pools", "swimmingPool/homify"),
                    Category().create("Doors", "doors/homify"),
                    Category().create("Windows", "windows/homify"),
                    Category().create("Gates/Grills", "gatesGrills/homify"),
                    Category().create("Iron work", "ironWork/homify")
                )
                // The list lives on the adapter's companion, so it is shared across instances;
                // clearing first keeps a recreated activity from adding the eight categories a
                // second time.
                CategoryPagerAdapter.categories.run {
                    clear()
                    addAll(list)
                }

            }
        }

        // reads the pager's inner RecyclerView and multiplies one of its private int fields by four
        val recyclerView = ViewPager2::class.java.getDeclaredField("mRecyclerView").run {
            // A larger touch slop makes a drag travel further before the inner RecyclerView treats
            // it as a scroll; a slop of 8 px becomes 32 px.
            isAccessible = true
            get(binding.vpMainOnline)
        } as RecyclerView

        RecyclerView::class.java.getDeclaredField("mTouchSlop").run {
            isAccessible = true
            set(recyclerView, (get(recyclerView) as Int) * 4)
        }

        // The adapter must be set before attach, which throws IllegalStateException if the
        // ViewPager2 has no adapter yet.
        binding.vpMainOnline.adapter = viewModel.adapter
        TabLayoutMediator(binding.tlMainOnline, binding.vpMainOnline, TabTitleStrategy(this))
            .attach()

        binding.fabMainGallery.setOnClickListener(GalleryClickListener(this))
    }


}
