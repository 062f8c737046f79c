/*
 * Shows a preview of one wallpaper with author attribution and an ad view, and lets the user
 * download, crop and apply it. The wallpaper comes from saved state or from the extra that
 * createIntent sets. onCreate loads its regular image URL with Glide and closes the screen if the
 * load fails. The menu action shows a progress dialog and asks the view model to download the
 * image, first requesting write-storage permission before Android Q and retrying once it is
 * granted. The downloaded Uri goes to WallpaperCropActivity, and an OK result from it shows a
 * confirmation toast and closes this screen.
 */
package com.belmerix.launcher3.personalize.wallpapers.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import com.android.launcher3.Utilities
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.home.cobalt.podcasts.R
import com.belmerix.launcher3.ads.LifecycleAwareNativeAdView
import com.belmerix.launcher3.dialogs.ProgressDialogFragment
import com.belmerix.launcher3.ext.hasPermission
import com.belmerix.launcher3.ext.requestPermission
import com.belmerix.launcher3.network.GlideApp
import com.belmerix.launcher3.network.GlideRequests
import com.belmerix.launcher3.personalize.wallpapers.model.Wallpaper
import com.belmerix.wallpaper.WallpaperCropActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WallpaperPreviewActivity : Hilt_WallpaperPreviewActivity() {

    companion object {
        /**
         * Key for the wallpaper both in the launch intent and in the saved instance state, so
         * onCreate can read it from either place.
         */
        const val EXTRA_WALLPAPER = "wallpaper"

        private const val REQ_WRITE_EXTERNAL_STORAGE = 1001
        private const val MI_SET_WALLPAPER = 101

        @JvmStatic
        fun createIntent(context: Context, wallpaper: Wallpaper): Intent {
            return Intent(context, WallpaperPreviewActivity::class.java)
                .putExtra(EXTRA_WALLPAPER, wallpaper)
        }
    }

    private lateinit var wallpaper: Wallpaper

    private val viewModel: CollectionWallpapersViewModel by viewModels()

    /**
     * Registered as a field initializer because result launchers must exist before the activity is
     * started. A result other than RESULT_OK is ignored, so the user stays on the preview.
     */
    private val setWallpaperResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            Toast.makeText(this, R.string.wallpaper_set_confirmation_toast, Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    private var progressDialog: ProgressDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state is checked first, so a recreated activity restores the wallpaper it saved
        // rather than relying on the intent.
        val sWallpaper = savedInstanceState?.getParcelable<Wallpaper>(EXTRA_WALLPAPER) ?: intent?.getParcelableExtra<Wallpaper>(
            EXTRA_WALLPAPER)
        if(sWallpaper != null) {
            wallpaper = sWallpaper;
        } else {
            // Returning before setContentView leaves the lateinit wallpaper unset, so nothing
            // below may run without it.
            finish()
            return
        }

        setContentView(R.layout.activity_wallpaper_preview)

        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val adView = findViewById<LifecycleAwareNativeAdView>(R.id.ad_view)
        adView?.makeRequest(lifecycle)

        val txtBadge = findViewById<TextView>(com.belmerix.common_library.R.id.img_show_attribution)
        txtBadge?.apply {
            // The format arguments are the photo link, the author's profile link and the author's
            // name, in that order.
            val attributionText = getString(
                R.string.authorship_link,
                wallpaper.urls.link,
                wallpaper.user.links.profile,
                wallpaper.user.name
            )
            text = HtmlCompat.fromHtml(attributionText, HtmlCompat.FROM_HTML_MODE_COMPACT)
            // Needed so the links produced from the HTML respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
        }

        val requestManager: GlideRequests = GlideApp.with(this)
        requestManager
            .load(wallpaper.urls.regular)
            .placeholder(0)
            .error(0)
            .listener(object : RequestListener<Drawable?> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any?, target: Target<Drawable?>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide still apply its error handling to the target,
                    // while the activity closes because there is nothing to preview.
                    onEvent("unsplash_regular_response_error")
                    Toast.makeText(
                        this@WallpaperPreviewActivity,
                        R.string.image_load_fail,
                        Toast.LENGTH_SHORT
                    ).show()
                    finish()
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?, model: Any?, target: Target<Drawable?>?,
                    dataSource: DataSource?, isFirstResource: Boolean
                ): Boolean {
                    // Returning false below lets Glide place the drawable into the image view
                    // itself; only the spinner is handled here.
                    findViewById<View>(R.id.progress_bar)?.visibility = View.GONE
                    return false
                }
            })
            .into(findViewById<View>(R.id.image) as ImageView)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menu?.apply {
            // Adds the single crop-and-set action, always shown in the app bar;
            // onOptionsItemSelected recognises it by MI_SET_WALLPAPER.
            add(
                Menu.NONE,
                MI_SET_WALLPAPER,
                Menu.NONE,
                R.string.crop_and_set
            )?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home -> { onBackPressed(); return true }
            // The dialog is shown before the download starts and is dismissed in the download
            // observer.
            MI_SET_WALLPAPER -> { showProgressDialog(); setAsWallpaper(); return true }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    private fun setAsWallpaper() {
        // From Android Q the download needs no storage permission. On older versions the
        // permission result callback re-enters this method after a grant.
        if(Utilities.ATLEAST_Q
            || this@WallpaperPreviewActivity.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            val pair = viewModel.download(wallpaper)
            // Handles only the first result, then stops observing
            pair.observe(this, object: Observer<Uri?> {
                override fun onChanged(uri: Uri?) {
                    hideProgressDialog()
                    // Uri.EMPTY is how the download reports failure; any other Uri is passed to
                    // the crop screen as its data.
                    if (uri == Uri.EMPTY) {
                        Toast.makeText(this@WallpaperPreviewActivity,
                            com.home.cobalt.podcasts.R.string.image_download_error, Toast.LENGTH_SHORT).show()
                        onEvent("unsplash_regular_response_error")
                    } else {
                        onEvent("market_to_wallpaper_crop")
                        val intent = Intent(this@WallpaperPreviewActivity, WallpaperCropActivity::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
                            data = uri
                        }
                        setWallpaperResult.launch(intent)
                    }
                    pair.removeObservers(this@WallpaperPreviewActivity)
                }
            })
        } else {
            // The request code lets onRequestPermissionsResult pick out this request.
            this@WallpaperPreviewActivity.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                REQ_WRITE_EXTERNAL_STORAGE)
            onEvent("request_write_perms")
        }
    }

    private fun showProgressDialog() {
        // The reference is kept so hideProgressDialog can dismiss this exact fragment later.
        ProgressDialogFragment.newInstance(getString(com.belmerix.common_library.R.string.downloading), true)
            .also { progressDialog = it }
            .show(supportFragmentManager, "download_progress")
    }

    private fun hideProgressDialog() = progressDialog?.let {
        // The field is cleared before dismissing, so a second call does nothing.
        // dismissAllowingStateLoss avoids an exception if the result arrives after state has been
        // saved.
        progressDialog = null
        it.dismissAllowingStateLoss()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if(REQ_WRITE_EXTERNAL_STORAGE == requestCode) {
            // An empty result array, such as a cancelled request, is ignored. Only the first entry
            // is checked because a single permission was requested.
            if(grantResults.isNotEmpty()) {
                if(PERMISSION_GRANTED == grantResults[0]) {
                    onEvent("write_storage_granted", mapOf("screen" to getScreenName()))
                    setAsWallpaper()
                } else {
                    onEvent("write_storage_denied", mapOf("screen" to getScreenName()))
                    Toast.makeText(this, "Permission required", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Also sent with the permission events as their "screen" value.
     */
    override fun getScreenName(): String = "market_set_wallpaper"

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under the same key that onCreate checks first, so a recreated activity gets back
        // the same wallpaper.
        outState.putParcelable(EXTRA_WALLPAPER, wallpaper)
    }
}
