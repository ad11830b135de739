/*
 * onCreate builds an ImagePagerAdapter over the database path given in the intent, stores it in
 * the shared BaseViewModel and shows it in the pager. It then launches ImageActivityScrollJob with
 * the start position. Page changes update a counter in preferences that decides when an
 * interstitial is requested. Permission results release the callbacks that PermissionRequests
 * holds.
 */
package com.raldabex.architecturedesign.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.widget.FrameLayout

import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingConfig
import androidx.viewpager2.widget.ViewPager2

import app.ui.click.CloseImageClickListener
import app.ui.click.MediaScanCompletedListener

import category.Picture

import com.firebase.ui.database.paging.DatabasePagingOptions
import com.raldabex.architecturedesign.App
import com.raldabex.architecturedesign.R
import com.raldabex.architecturedesign.ui.viewmodel.BaseViewModel

import databinding.ActivityImageBinding

import dagger.android.support.DaggerAppCompatActivity

import helper.loadInterstitialAd
import helper.showInterstitialAd

import imagepermissions.PermissionRequests

import kotlinx.coroutines.launch

import util.GalleryUtils

import viewmodel.ViewModelFactory

import java.io.File
import java.io.FileOutputStream

import permissions.dispatcher.PermissionUtils

/**
 * Pages full-screen through the pictures of one category ("path"), starting at "position".
 */
class ImageActivity : DaggerAppCompatActivity() {

    companion object {

        /**
         * Start page used when the intent carries no position.
         */
        const val DEFAULT_INDEX = 0
    }

    /** Set by the injector in super.onCreate, before viewModel is first read. */
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Created on first read through the factory; the provider returns the same instance for this
     * activity across rotations.
     */
    val viewModel: BaseViewModel by lazy { ViewModelProvider(this, viewModelFactory)[BaseViewModel::class.java] }

    val binding: ActivityImageBinding by lazy {
        // Inflated without a parent on first read, which is the setContentView call in onCreate;
        // the root must be a FrameLayout.
        val view = layoutInflater.inflate(R.layout.activity_image, null, false)
        ActivityImageBinding(view as FrameLayout, view.findViewById(R.id.vp_image),
            view.findViewById(R.id.pb_image), view.findViewById(R.id.ib_image_close))
    }

    /**
     * One private preferences file named after the app_name string, where the page-change counter
     * lives.
     */
    private val preferences by lazy { getSharedPreferences(getString(R.string.app_name), 0) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val app = application as App
        // The interstitial is loaded before any page change can ask to show it.
        app.loadInterstitialAd(this, preferences)

        val options = DatabasePagingOptions.Builder<Picture>()
            .setLifecycleOwner(this)
            .setQuery(viewModel.databaseReferenceFactory.getReference(intent.getStringExtra("path")),
                PagingConfig(10), Picture::class.java)
            .build()
        viewModel.adapter = ImagePagerAdapter(options, this)
        // The new adapter gets its own first scroll, also when the view model outlives a rotation.
        viewModel.scrollStarted.set(false)
        binding.viewPager.adapter = viewModel.adapter
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Counts page changes up to 10; after that each change asks to show an interstitial.
            override fun onPageSelected(position: Int) {
                val count = preferences.getInt(getString(R.string.image_clicked), 0)
                // Example: a fresh counter goes from 0 to 10 over ten page changes; the eleventh
                // and every later change ask for an interstitial, and nothing here resets the
                // counter.
                if (count >= 10) {
                    app.showInterstitialAd(this@ImageActivity)
                } else {
                    preferences.edit().putInt(getString(R.string.image_clicked), count + 1).apply()
                }
            }
        })
        binding.closeButton.setOnClickListener(CloseImageClickListener(this))
        // The start position goes to the scroll job, which runs in the activity's lifecycle scope
        // and is cancelled with it.
        lifecycleScope.launch(block = ImageActivityScrollJob(this, intent.getIntExtra("position", DEFAULT_INDEX)))
    }

    /** Codes 3 (open) and 4 (share) deliver their pending callback if granted; it is cleared either way. */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Other request codes only reach the superclass. Clearing the callback after a denial too
        // keeps a later result from delivering it.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            3 -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) PermissionRequests.pendingUrlCallback?.deliver()
                PermissionRequests.pendingUrlCallback = null
            }
            4 -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) PermissionRequests.pendingShareCallback?.deliver()
                PermissionRequests.pendingShareCallback = null
            }
        }
    }

    fun openUrl(url: String) {
        // The url is parsed as it is and opened in whichever app handles viewing it.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** Saves the picture as <name>.png in the gallery folder, has it scanned and sends it. */
    fun shareImage(fileName: String, drawable: Drawable) {
        // Example: shots/tower.final.jpg gives the last segment tower.final.jpg, then tower.final
        // without the extension, then tower_final.png once characters other than letters, digits,
        // _ and - become _. A picture with the same name overwrites the earlier file.
        val name = (Uri.parse(fileName).lastPathSegment ?: fileName).substringAfterLast('/').substringBeforeLast('.')
        val file = File(GalleryUtils.getImageFolder(this), name.replace(Regex("[^A-Za-z0-9_-]"), "_") + ".png")
        // The lossless PNG format ignores quality 100; the stream is closed even if compressing
        // throws.
        FileOutputStream(file).use { drawable.toBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The scan makes the file visible to gallery apps; it runs on its own while the share
        // starts.
        MediaScannerConnection.scanFile(this, arrayOf(file.path), null, MediaScanCompletedListener.INSTANCE)
        // The authority must belong to a FileProvider declared for the app whose paths include the
        // gallery folder, or getUriForFile throws; the flag lets the receiving app read the uri.
        startActivity(Intent(Intent.ACTION_SEND).setType("image/png").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "$packageName.fileprovider", file)))
    }
}
