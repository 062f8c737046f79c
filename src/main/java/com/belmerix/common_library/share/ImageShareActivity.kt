/*
 * Shows a screen for sharing an image with a message, set up from a ShareInfo passed in the
 * launching Intent. newInstance packs the ShareInfo subtype as a ShareInfoType value plus the
 * parcelable. onCreate reads them back through setInitialValues only when the ShareViewModel has
 * no info yet, then lets the injected ShareCoordinator show the first screen. setInitialValues
 * starts image loading in the view model according to the type, stores the info, requests ads and
 * sets the message. Missing extras, type or info end in an error toast and finish(). Permission
 * results are passed on to the injected PermissionService.
 */
package com.belmerix.common_library.share

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import app.ads.Logger
import com.belmerix.common_library.R
import com.belmerix.common_library.databinding.ImageShareActivityBinding
import androidx.activity.viewModels
import com.belmerix.common_library.networking.DefaultShareApiService
import com.belmerix.common_library.services.permissions.PermissionService
import com.belmerix.common_library.share.coordinator.ShareCoordinator
import com.belmerix.common_library.share.data.ShareInfo
import com.belmerix.common_library.share.data.UnsplashWithDefaultRemoteInitial
import com.belmerix.common_library.share.data.UnsplashWithLocalInitial
import com.belmerix.common_library.share.data.UnsplashWithRandomInitial
import com.belmerix.common_library.share.data.UnsplashWithRemoteInitial
import com.belmerix.common_library.share.data.enums.ShareInfoType
import com.belmerix.launcher3.ads.LifecycleAwareNativeAdView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ImageShareActivity : Hilt_ImageShareActivity() {

    @Inject
    lateinit var coordinator: ShareCoordinator

    @Inject
    lateinit var imageReadWritePermissionService: PermissionService

    @Inject
    lateinit var apiService: DefaultShareApiService

    private val viewModel: ShareViewModel by viewModels()

    private lateinit var binding: ImageShareActivityBinding

    /**
     * super is not called, so the default back handling is skipped and back presses are left
     * entirely to the coordinator.
     */
    override fun onBackPressed() {
        coordinator.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ImageShareActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val toolbar: Toolbar? = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)

        supportActionBar?.setTitle("")

        // The view model outlives configuration changes such as rotation, so the intent extras are
        // only read when isInfoAvailable reports false.
        if (!viewModel.isInfoAvailable()) {
            setInitialValues()
        }

        coordinator.showInitialScreen()
    }

    private fun setInitialValues() {
        intent.extras?.let {
            val type = ShareInfoType.fromValue(it.getInt(EXTRA_TYPE))
            type?.let {

                // Each branch starts its own image load before info is stored. For
                // RANDOM_INITIAL_IMAGE, the random image request is made even if the parcelable
                // turns out to be missing.
                val info: ShareInfo? = when (type) {
                    ShareInfoType.DEFAULT_REMOTE -> {
                        intent.extras?.getParcelable<UnsplashWithDefaultRemoteInitial>(EXTRA_INFO)?.also {
                            viewModel.getOtherImagesAndSetDefault(this, it.collectionTopic)
                        }
                    }
                    ShareInfoType.FROM_REMOTE -> {
                        intent.extras?.getParcelable<UnsplashWithRemoteInitial>(EXTRA_INFO)?.also {
                            viewModel.downloadMainImage(this, it.backGroundImageUrl)
                        }
                    }
                    ShareInfoType.FROM_LOCAL -> {
                        intent.extras?.getParcelable<UnsplashWithLocalInitial>(EXTRA_INFO)?.also {
                            // The local image is decoded synchronously on the calling thread from
                            // a drawable resource id.
                            val bitmap = BitmapFactory.decodeResource(resources, it.backGroundImageResId)
                            viewModel.setLocalBitmap(bitmap)
                        }
                    }

                    ShareInfoType.RANDOM_INITIAL_IMAGE -> {
                        viewModel.getRandomInitialImage(this)
                        intent.extras?.getParcelable<UnsplashWithRandomInitial>(EXTRA_INFO)
                    }
                }

                info?.let { info ->
                    viewModel.info = info

                    loadAds()

                    // DEFAULT_REMOTE already called getOtherImagesAndSetDefault above, so only the
                    // other types fetch the remaining images here.
                    if(type != ShareInfoType.DEFAULT_REMOTE) {
                        viewModel.getOtherImages(viewModel.info.collectionTopic)
                    }

                    viewModel.setMessageText(viewModel.info.message)
                } ?: run {
                    Logger.log("setInitialValues: Info cannot be null. Please check your instantiation of ${ImageShareActivity::class.java.simpleName}")
                    Logger.log("setInitialValues: Type was ${ShareInfoType::class.java.name} but no matching parcelable info was found.")
                    Toast.makeText(this@ImageShareActivity, R.string.toast_an_error_occurred, Toast.LENGTH_SHORT).show()
                    finish()
                    return
                }
            } ?: run {
                Logger.log("setInitialValues: Type cannot be null. Please check your instantiation of ${ImageShareActivity::class.java.simpleName}")
                Toast.makeText(this@ImageShareActivity, R.string.toast_an_error_occurred, Toast.LENGTH_SHORT).show()
                finish()
            }
        } ?: run {
            Logger.log("setInitialValues: Type cannot be null. Please check your instantiation of ${ImageShareActivity::class.java.simpleName}")
            Toast.makeText(this@ImageShareActivity, R.string.toast_an_error_occurred, Toast.LENGTH_SHORT).show()
            finish()
        }

    }

    /**
     * The ad view is optional in the layout. When it is present, it is configured from the stored
     * info and its request is given this activity's lifecycle.
     */
    private fun loadAds() {
        if(viewModel.isInfoAvailable()){

            val adView: LifecycleAwareNativeAdView? = findViewById(R.id.ad_view)
            adView?.apply {
                setAdUnit(viewModel.info.adUnitId)
                setScreen(viewModel.info.adScreenName)
                setClickToken(viewModel.info.adjustClickToken)
                setImpressionToken(viewModel.info.adjustImpressionToken)
                makeRequest(lifecycle)
            }
        }
    }

    /**
     * Forwarding is needed for the permission service's LiveData to ever report a grant; the
     * service ignores other request codes.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        imageReadWritePermissionService.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    companion object {

        /**
         * These short keys are shared by newInstance and setInitialValues, so both must change
         * together.
         */
        private const val EXTRA_TYPE = "e_t"
        private const val EXTRA_INFO = "e_i"

        /**
         * Builds the launch Intent, with the ShareInfo subtype deciding the type value. For
         * example, an UnsplashWithLocalInitial is stored as FROM_LOCAL, so setInitialValues
         * decodes its resource image.
         */
        fun newInstance(context: Context, info: ShareInfo): Intent {
            val intent = Intent(context, ImageShareActivity::class.java)

            when (info) {
                is UnsplashWithDefaultRemoteInitial -> {
                    intent.putExtras(bundleOf(EXTRA_TYPE to ShareInfoType.DEFAULT_REMOTE.value, EXTRA_INFO to info))
                }
                is UnsplashWithRemoteInitial -> {
                    intent.putExtras(bundleOf(EXTRA_TYPE to ShareInfoType.FROM_REMOTE.value, EXTRA_INFO to info))
                }
                is UnsplashWithLocalInitial -> {
                    intent.putExtras(bundleOf(EXTRA_TYPE to ShareInfoType.FROM_LOCAL.value, EXTRA_INFO to info))
                }
                is UnsplashWithRandomInitial -> {
                    intent.putExtras(bundleOf(EXTRA_TYPE to ShareInfoType.RANDOM_INITIAL_IMAGE.value, EXTRA_INFO to info))
                }
            }

            return intent
        }
    }
}
