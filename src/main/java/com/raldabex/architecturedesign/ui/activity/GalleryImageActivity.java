/*
 * Full-screen pager over the device images, opened from the gallery grid with the tapped item's
 * url_tag. onCreate puts a fresh ImageUrls adapter on the shared MainViewModel and counts page
 * changes in SharedPreferences to decide when to show an interstitial. It also adds two banner
 * ads, loads an interstitial, and calls PermissionState.requestStoragePermission with the starting
 * position. Permission results with codes 1 and 2 run the weak callbacks PermissionState holds,
 * then drop them. refreshImages reloads paths into the static ImageUrls list and jumps to a page;
 * deleteImage removes a file and goes through the same permission request.
 */
package com.raldabex.architecturedesign.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import adapter.ImageUrls;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.raldabex.architecturedesign.App;
import com.raldabex.architecturedesign.R;
import com.raldabex.architecturedesign.ui.viewmodel.MainViewModel;

import databinding.ActivityGalleryImageBinding;

import dagger.android.support.DaggerAppCompatActivity;

import viewmodel.ViewModelFactory;

import app.ui.click.FinishClickListener;
import app.ui.click.SaveImageClickListener;
import app.ui.click.WeakIntCallback;
import app.ui.click.WeakStringCallback;

import permission.PermissionState;

import util.GalleryUtils;
import util.ImageDiffCallback;
import helper.InterstitialAdLoaderKt;

import w9.h_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import permissions.dispatcher.PermissionUtils;

public final class GalleryImageActivity extends DaggerAppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Set by injection in super.onCreate; the view model initializer throws if it is read earlier.
     */
    public ViewModelFactory viewModelFactory;
    public final n9.g_2 viewModel;
    public final n9.g_2 binding;
    public final n9.g_2 preferences;

    public GalleryImageActivity() {
        final class ViewModelInitializer extends h_2 implements v9.a_2 {
            @Override
            public final Object d() {
                GalleryImageActivity activity = GalleryImageActivity.this;
                ViewModelFactory factory = activity.viewModelFactory;
                if (factory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
                    throw null;
                }
                return new ViewModelProvider(activity, factory).get(MainViewModel.class);
            }

            public ViewModelInitializer() {
                super(0);
            }
        }
        ViewModelInitializer viewModelInitializer = new ViewModelInitializer();
        viewModel = new n9.g_2<>(viewModelInitializer);
        final class BindingInitializer extends h_2 implements v9.a_2 {
            @Override
            public final Object d() {
                View view = GalleryImageActivity.this.getLayoutInflater()
                        .inflate(R.layout.activity_gallery_image, null, false);
                // id tracks the view being looked up, so a missing view is named in the exception;
                // for example, a missing vp_gia leaves id at R.id.vp_gia.
                int id = R.id.av_gia_1;
                LinearLayoutCompat adContainer1 = ViewBindings.findChildViewById(view, R.id.av_gia_1);
                if (adContainer1 != null) {
                    id = R.id.av_gia_2;
                    LinearLayoutCompat adContainer2 = ViewBindings.findChildViewById(view, R.id.av_gia_2);
                    if (adContainer2 != null) {
                        id = R.id.ib_gia_back;
                        AppCompatImageButton backButton = ViewBindings.findChildViewById(view, R.id.ib_gia_back);
                        if (backButton != null) {
                            id = R.id.ib_gia_delete;
                            AppCompatImageButton deleteButton = ViewBindings.findChildViewById(view, R.id.ib_gia_delete);
                            if (deleteButton != null) {
                                id = R.id.vp_gia;
                                ViewPager2 viewPager = ViewBindings.findChildViewById(view, R.id.vp_gia);
                                if (viewPager != null) {
                                    return new ActivityGalleryImageBinding((ConstraintLayout) view, adContainer1,
                                            adContainer2, backButton, deleteButton, viewPager);
                                }
                            }
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            public BindingInitializer() {
                super(0);
            }
        }
        BindingInitializer bindingInitializer = new BindingInitializer();
        binding = new n9.g_2<>(bindingInitializer);
        final class PreferencesInitializer extends h_2 implements v9.a_2 {
            public PreferencesInitializer() {
                super(0);
            }

            @Override
            public final Object d() {
                Context context = GalleryImageActivity.this;
                // Mode 0 is MODE_PRIVATE, and the file is named by the app_name string, so any
                // code opening the same name shares these values.
                return context.getSharedPreferences(context.getString(R.string.app_name), 0);
            }
        }
        PreferencesInitializer preferencesInitializer = new PreferencesInitializer();
        preferences = new n9.g_2<>(preferencesInitializer);
    }

    /**
     * Static accessor used from the anonymous page callback, reading the same preferences field.
     */
    public static final SharedPreferences preferencesOf(GalleryImageActivity activity) {
        return (SharedPreferences) activity.preferences.a();
    }

    public final ActivityGalleryImageBinding getBinding() {
        return (ActivityGalleryImageBinding) this.binding.a();
    }

    public final MainViewModel getViewModel() {
        return (MainViewModel) this.viewModel.a();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        EdgeToEdge.enable(this);
        // A new adapter replaces any on the view model each time the activity is created.
        getViewModel().imageUrls = new ImageUrls();
        getBinding().viewPager.setAdapter(getViewModel().imageUrls);
        getBinding().viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // Counts page views and shows an interstitial once the count reaches 10
            @Override
            public final void onPageSelected(int position) {
                SharedPreferences preferences = GalleryImageActivity.preferencesOf(GalleryImageActivity.this);
                if (preferences != null) {
                    GalleryImageActivity galleryImageActivity = GalleryImageActivity.this;
                    // The key comes from the image_clicked string, with a default of 0. At 9, the
                    // count is stored as 10 and no ad shows. On the next page, 10 is read, the
                    // interstitial is shown and the count is not raised here.
                    int clickCount = preferences.getInt(galleryImageActivity.getString(R.string.image_clicked), 0);
                    if (clickCount >= 10) {
                        App app = galleryImageActivity.getViewModel().app;
                        SharedPreferences cachedPreferences = (SharedPreferences) galleryImageActivity.preferences.a();
                        InterstitialAdLoaderKt.showInterstitialAd(app, galleryImageActivity);
                    } else {
                        SharedPreferences.Editor edit;
                        SharedPreferences.Editor putInt;
                        SharedPreferences currentPreferences = GalleryImageActivity.preferencesOf(galleryImageActivity);
                        // Each null check guards the chained editor calls; apply writes without
                        // blocking the page change.
                        if (currentPreferences != null && (edit = currentPreferences.edit()) != null && (putInt = edit.putInt(galleryImageActivity.getString(R.string.image_clicked), clickCount + 1)) != null) {
                            putInt.apply();
                        }
                    }
                }
            }
        });
        getBinding().deleteButton.setOnClickListener(new SaveImageClickListener(this));
        // Two banners with separate unit ids from string resources, each added to its container
        // before its request is sent.
        BaseAdView baseAdView = new AdView(this);
        baseAdView.setAdSize(AdSize.BANNER);
        baseAdView.setAdUnitId(getString(R.string.goog_banner_1));
        getBinding().adContainer1.addView(baseAdView);
        baseAdView.loadAd(new AdRequest.Builder().build());
        BaseAdView baseAdView2 = new AdView(this);
        baseAdView2.setAdSize(AdSize.BANNER);
        baseAdView2.setAdUnitId(getString(R.string.goog_banner_2));
        getBinding().adContainer2.addView(baseAdView2);
        baseAdView2.loadAd(new AdRequest.Builder().build());
        // Receives the App from the view model and the same preferences the page counter uses.
        InterstitialAdLoaderKt.loadInterstitialAd(getViewModel().app, this, (SharedPreferences) preferences.a());
        Bundle extras = getIntent().getExtras();
        // With no extras, the position is -1; with extras but no url_tag, Bundle.getInt gives 0.
        PermissionState.requestStoragePermission(this, extras == null ? -1 : extras.getInt("url_tag"));
        getBinding().backButton.setOnClickListener(new FinishClickListener(this, 1));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 maps to PermissionState.stringCallback and code 2 to intCallback; other codes are
        // ignored.
        switch (requestCode) {
            case 1:
                if (PermissionUtils.verifyPermissions(Arrays.copyOf(grantResults, grantResults.length))) {
                    WeakStringCallback weakStringCallback = PermissionState.stringCallback;
                    if (weakStringCallback != null) {
                        weakStringCallback.deliver();
                    }
                }
                // Cleared whether or not the grant succeeded, so a later code-1 result finds
                // nothing to deliver.
                PermissionState.stringCallback = null;
                return;
            case 2:
                if (PermissionUtils.verifyPermissions(Arrays.copyOf(grantResults, grantResults.length))) {
                    WeakIntCallback weakIntCallback = PermissionState.intCallback;
                    if (weakIntCallback != null) {
                        weakIntCallback.deliver();
                    }
                }
                // Cleared whether or not the grant succeeded, so a later code-2 result finds
                // nothing to deliver.
                PermissionState.intCallback = null;
                return;
            default:
                return;
        }
    }

    public final void refreshImages(final int position) {
        ArrayList<String> galleryImagePaths = GalleryUtils.getImagePaths(this);
        // An empty path list finishes the activity, since no page is left to show.
        if (!galleryImagePaths.isEmpty()) {
            ImageUrls imageUrls = getViewModel().imageUrls;
            if (imageUrls != null) {
                // The diff is taken before urls is cleared, so the old items are compared with the
                // new ones.
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ImageDiffCallback(ImageUrls.urls, galleryImagePaths));
                ImageUrls.urls.clear();
                ImageUrls.urls.addAll(galleryImagePaths);
                diffResult.dispatchUpdatesTo(new AdapterListUpdateCallback(imageUrls));
            }
            // A negative position skips the jump; passing false moves the pager without a smooth
            // scroll.
            if (position >= 0) {
                getBinding().viewPager.setCurrentItem(position, false);
            }
        } else {
            finish();
        }
    }

    public final void deleteImage(String path) {
        File file = new File(path);
        if (file.exists()) {
            // The permission request below runs whether or not a file existed or was removed.
            file.delete();
        }
        // -1 is the same position onCreate uses when no extras arrived.
        PermissionState.requestStoragePermission(this, -1);
    }
}
