/*
 * Screen that lists device images in a two-column staggered grid and opens the tapped one in
 * GalleryImageActivity. The view model, view binding and short animation duration are each held in
 * an n9.g_2 built from an initializer whose d() produces the value. onCreate puts a fresh
 * GalleryAdapter on the shared MainViewModel and wires its click and item-count callbacks. onStart
 * checks the permissions in GalleryPermissions.PERMISSIONS and either calls populateUrls or
 * requests them with code 0, whose answer arrives in onRequestPermissionsResult. populateUrls
 * diffs the adapter's static url list against the current image paths, then reports the new count,
 * which drives the crossfade between the grid and the empty text.
 */
package com.raldabex.architecturedesign.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewbinding.ViewBindings;

import adapter.GalleryAdapter;

import com.bumptech.glide.i_2;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.raldabex.architecturedesign.R;
import com.raldabex.architecturedesign.ui.viewmodel.MainViewModel;
import com.safedk.android.utils.Logger;

import databinding.ActivityGalleryBinding;

import decoration.ItemSpacingDecoration;

import dispatcher.GalleryPermissions;

import dagger.android.support.DaggerAppCompatActivity;

import viewmodel.ViewModelFactory;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

import app.ui.click.FinishClickListener;
import app.ui.click.MarketLaunchClickListener;
import app.ui.click.MarketLinkClickListener;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import util.GalleryUtils;
import util.ImageDiffCallback;

import v9.l_2;
import v9.p_2;

import w9.h_2;

import permissions.dispatcher.PermissionUtils;

public final class GalleryActivity extends DaggerAppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Set by Dagger injection during super.onCreate; the view model initializer throws if it is
     * read before then.
     */
    public ViewModelFactory viewModelFactory;
    public final n9.g_2 viewModel;
    public final n9.g_2 binding;
    public final n9.g_2 animationDuration;

    public GalleryActivity() {
        final class ViewModelInitializer extends h_2 implements v9.a_2 {
            @Override
            public final Object d() {
                GalleryActivity activity = GalleryActivity.this;
                ViewModelFactory factory = activity.viewModelFactory;
                if (factory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
                    throw null;
                }
                // Scoped to this activity, so repeated get calls for the same activity return one
                // MainViewModel.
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
                View view = GalleryActivity.this.getLayoutInflater()
                        .inflate(R.layout.activity_gallery, null, false);
                // id always holds the view about to be looked up, so a failed lookup is named in
                // the exception; for example, a missing rv_gallery leaves id at R.id.rv_gallery.
                int id = R.id.btn_back;
                AppCompatImageButton btnBack = ViewBindings.findChildViewById(view, R.id.btn_back);
                if (btnBack != null) {
                    id = R.id.btn_interior;
                    AppCompatImageButton btnInterior = ViewBindings.findChildViewById(view, R.id.btn_interior);
                    if (btnInterior != null) {
                        id = R.id.rv_gallery;
                        RecyclerView rvGallery = ViewBindings.findChildViewById(view, R.id.rv_gallery);
                        if (rvGallery != null) {
                            id = R.id.tv_ga_title;
                            // tv_ga_title must exist but is not kept in the binding.
                            if (ViewBindings.findChildViewById(view, R.id.tv_ga_title) != null) {
                                id = R.id.tv_gallery;
                                AppCompatTextView tvGallery = ViewBindings.findChildViewById(view, R.id.tv_gallery);
                                if (tvGallery != null) {
                                    id = R.id.tv_interior;
                                    AppCompatTextView tvInterior = ViewBindings.findChildViewById(view, R.id.tv_interior);
                                    if (tvInterior != null) {
                                        return new ActivityGalleryBinding((ConstraintLayout) view, btnBack, btnInterior,
                                                rvGallery, tvGallery, tvInterior);
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only after one of the lookups above returned null.
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            public BindingInitializer() {
                super(0);
            }
        }
        BindingInitializer bindingInitializer = new BindingInitializer();
        binding = new n9.g_2<>(bindingInitializer);
        final class AnimationDurationInitializer extends h_2 implements v9.a_2 {
            public AnimationDurationInitializer() {
                super(0);
            }

            @Override
            public final Object d() {
                // The platform's short animation time in milliseconds, read from resources.
                return GalleryActivity.this.getResources().getInteger(android.R.integer.config_shortAnimTime);
            }
        }
        AnimationDurationInitializer durationInitializer = new AnimationDurationInitializer();
        animationDuration = new n9.g_2<>(durationInitializer);
    }

    public final ActivityGalleryBinding getBinding() {
        return (ActivityGalleryBinding) this.binding.a();
    }

    public final MainViewModel getViewModel() {
        return (MainViewModel) this.viewModel.a();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        EdgeToEdge.enable(this);
        // viewModelFactory is set only once super.onCreate has run injection, so the view model is
        // first touched here and not earlier; a new adapter replaces any left on a retained view
        // model.
        getViewModel().galleryAdapter = new GalleryAdapter(this);
        GalleryAdapter galleryAdapter = getViewModel().galleryAdapter;
        if (galleryAdapter != null) {
            final class ItemClickHandler extends h_2 implements p_2 {
                @Override
                public final Object q(Object o, Object o1) {
                    // The second argument is the item's int url tag and the first is ignored; it
                    // travels as the url_tag extra that GalleryImageActivity reads in its
                    // onCreate.
                    int urlTag = ((Number) o1).intValue();
                    GalleryActivity activity = GalleryActivity.this;
                    Intent intent = new Intent(activity, GalleryImageActivity.class);
                    intent.putExtra("url_tag", urlTag);
                    startActivitySafely(activity, intent);
                    return Unit.INSTANCE;
                }

                public ItemClickHandler() {
                    super(2);
                }

                public static void startActivitySafely(Context context, Intent intent) {
                    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
                    // A null intent is skipped instead of being passed to startActivity.
                    if (intent == null) {
                        return;
                    }
                    context.startActivity(intent);
                }
            }
            galleryAdapter.itemClickHandler = new ItemClickHandler();
        }
        GalleryAdapter galleryAdapter2 = getViewModel().galleryAdapter;
        if (galleryAdapter2 != null) {
            // Shows the list when it has items, otherwise the empty text
            final class ItemCountHandler extends h_2 implements l_2 {
                @Override
                public final Object k(Object o) {
                    // A count above zero fades toward the grid, and zero or less toward the text;
                    // only the argument order of crossfade differs between the branches.
                    if (((Number) o).intValue() > 0) {
                        int duration = ((Number) GalleryActivity.this.animationDuration.a()).intValue();
                        RecyclerView rvGallery = GalleryActivity.this.getBinding().rvGallery;
                        AppCompatTextView tvGallery = GalleryActivity.this.getBinding().tvGallery;
                        GalleryUtils.crossfade(duration, rvGallery, tvGallery);
                    } else {
                        int duration = ((Number) GalleryActivity.this.animationDuration.a()).intValue();
                        AppCompatTextView tvGallery = GalleryActivity.this.getBinding().tvGallery;
                        RecyclerView rvGallery = GalleryActivity.this.getBinding().rvGallery;
                        GalleryUtils.crossfade(duration, tvGallery, rvGallery);
                    }
                    return Unit.INSTANCE;
                }

                public ItemCountHandler() {
                    super(1);
                }
            }
            galleryAdapter2.itemCountListener = new ItemCountHandler();
        }

        // Two columns scrolling vertically.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        getBinding().rvGallery.setLayoutManager(staggeredGridLayoutManager);
        // The adapter is the one put on the view model at the top of onCreate.
        getBinding().rvGallery.setAdapter(getViewModel().galleryAdapter);
        ItemSpacingDecoration decoration = new ItemSpacingDecoration();
        getBinding().rvGallery.addItemDecoration(decoration);
        // Loads the launcher image with a version and ui-mode signature and rounded corners
        i_2 requestManager = com.bumptech.glide.b_2.b(this).f.c(this);
        Integer resourceId = R.drawable.interior_launcher;
        com.bumptech.glide.h_2 requestBuilder = new com.bumptech.glide.h_2<>(requestManager.a, requestManager,
                Drawable.class, requestManager.b);
        com.bumptech.glide.h_2 loadedBuilder = requestBuilder.A(resourceId);
        // The context comes from the builder, so the package name and resources below are read
        // through it.
        Context context = requestBuilder.A;
        String packageName = context.getPackageName();
        // Looks up a key stored under the package name in k3.b_2.a; only when nothing is stored
        // does the code below read package info.
        Key versionKey = k3.b_2.a.get(packageName);
        if (versionKey == null) {
            PackageInfo packageInfo;
            try {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("AppVersionSignature",
                        new StringBuilder("Cannot resolve info for").append(context.getPackageName())
                        .toString(), e);
                packageInfo = null;
            }
            // With package info, the key text is the version code, so versionCode 7 gives "7";
            // without it, a random UUID is used, which cannot equal a key made in another run.
            String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
            ObjectKey newKey = new ObjectKey(version);
            // putIfAbsent returns the key already stored if one got there first, and that key is
            // kept; null means newKey was stored and is used.
            versionKey = k3.b_2.a.putIfAbsent(packageName, newKey);
            if (versionKey == null) {
                versionKey = newKey;
            }
        }
        // Only the night bits (0x10 off, 0x20 on) reach the signature. A theme switch gives a
        // different key.
        int uiMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        // The signature pairs the night bits with the version key, so a new version code also
        // gives a different signature.
        k3.a_2 signature = new k3.a_2(uiMode, versionKey);
        // RoundedCorners(12) sets a 12-pixel corner radius on the loaded image.
        loadedBuilder.a(new RequestOptions().signature(signature)).o(new RoundedCorners(12), true)
                .y(getBinding().btnInterior);
        getBinding().btnBack.setOnClickListener(new FinishClickListener(this, 0));
        getBinding().tvInterior.setOnClickListener(new MarketLinkClickListener(this));
        getBinding().btnInterior.setOnClickListener(new MarketLaunchClickListener(this));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 0, the code onStart requests with, is handled here.
        if (requestCode != 0) {
            return;
        }
        // Every result must be granted; then the grid is filled at once instead of waiting for the
        // next onStart.
        if (PermissionUtils.verifyPermissions(Arrays.copyOf(grantResults, grantResults.length))) {
            populateUrls();
        } else {
            String[] requested = Arrays.copyOf(GalleryPermissions.PERMISSIONS, 1);
            int length = requested.length;
            for (int index = 0; index < length && !ActivityCompat.shouldShowRequestPermissionRationale(this, requested[index]); index++) {}
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        String[] requiredPermissions = GalleryPermissions.PERMISSIONS;
        // Starts at 1 and is cleared only when the loop finds no permission that needs a
        // rationale.
        int showRationale = 1;
        // Only the first permission is checked here, but the request below asks for the whole array.
        if (!PermissionUtils.hasSelfPermissions(this, Arrays.copyOf(requiredPermissions, 1))) {
            // Requests the permissions unless a rationale should be shown first
            String[] requested = Arrays.copyOf(requiredPermissions, 1);
            int length = requested.length;
            int index = 0;
            while (true) {
                // With one permission: if it needs a rationale, the loop breaks with showRationale
                // still 1 and onStart returns without a request; otherwise index reaches 1,
                // showRationale drops to 0 and the request goes out.
                if (index >= length) {
                    showRationale = 0;
                    break;
                }
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, requested[index])) {
                    break;
                }
                index++;
            }
            if (showRationale != 0) {
                new WeakReference<>(this);
                return;
            }
            // Code 0 is what onRequestPermissionsResult acts on, and the grid fills there once the
            // permission is granted.
            ActivityCompat.requestPermissions(this, GalleryPermissions.PERMISSIONS, 0);
            return;
        }
        // Reached only when the permission is already held, so each such onStart refreshes the
        // list.
        populateUrls();
    }

    public final void populateUrls() {
        GalleryAdapter galleryAdapter = getViewModel().galleryAdapter;
        if (galleryAdapter != null) {
            ArrayList<String> galleryImagePaths = GalleryUtils.getImagePaths(this);
            // The diff is worked out against the old contents before the list is cleared;
            // computing it after clear would compare with an empty list and report every item as
            // inserted.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ImageDiffCallback(GalleryAdapter.urls, galleryImagePaths));
            // GalleryAdapter.urls is static, so the list is shared by every GalleryAdapter and
            // outlives this activity.
            GalleryAdapter.urls.clear();
            GalleryAdapter.urls.addAll(galleryImagePaths);
            // Updates are dispatched only after urls holds the new paths, so the adapter reads the
            // new items when it rebinds.
            diffResult.dispatchUpdatesTo(new AdapterListUpdateCallback(galleryAdapter));
            l_2 itemCountListener = galleryAdapter.itemCountListener;
            if (itemCountListener != null) {
                // Reports the new size through the handler set in onCreate; 0 images fades to the
                // empty text, and 3 fades to the grid.
                itemCountListener.k(galleryImagePaths.size());
            }
        }
    }
}
