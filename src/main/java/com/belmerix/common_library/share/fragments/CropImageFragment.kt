/*
 * Lets the user crop the image held in the activity-scoped ShareViewModel. onViewCreated loads the
 * downloaded bitmap and any earlier crop rectangle into the crop view. Menu items rotate the image
 * 90 degrees either way, go home, or save. Saving writes the rectangle and the cropped bitmap into
 * the shared view model, then asks the coordinator to pop to home.
 */
package com.belmerix.common_library.share.fragments

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import com.theartofdev.edmodo.cropper.CropImageView
import com.belmerix.common_library.R
import com.belmerix.common_library.databinding.ImageShareCropFragmentBinding
import androidx.fragment.app.activityViewModels
import com.belmerix.common_library.share.ShareViewModel
import com.belmerix.common_library.share.coordinator.ShareCoordinator

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CropImageFragment : Hilt_CropImageFragment<ImageShareCropFragmentBinding>() {

    companion object {
        fun newInstance() = CropImageFragment()
    }

    @Inject
    lateinit var coordinator: ShareCoordinator

    override val layoutRedId: Int
        get() = R.layout.image_share_crop_fragment

    /**
     * Shared with the host activity, so the saved crop outlives this fragment and other fragments
     * of that activity can read it.
     */
    private val viewModel: ShareViewModel by activityViewModels()

    /**
     * Stays null until onViewCreated runs, and every use is null-safe, so earlier menu actions do
     * nothing.
     */
    private var imgCrop: CropImageView? = null

    /**
     * Does nothing, and does not navigate, when the crop view is missing. cropRect is stored on
     * its own so the next onViewCreated can restore the selection.
     */
    private fun saveCropAndPop() {
        imgCrop?.let {
            viewModel.cropRect = it.cropRect
            viewModel.setCropImage(it.croppedImage, it.cropRect)
            coordinator.popToHome()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.image_share_crop_fragment, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                coordinator.popToHome()
            }
            // rotateImage(degrees) rotates the image inside the crop view
            R.id.rotate_left -> {
                imgCrop?.rotateImage(-90)
            }
            R.id.rotate_right -> {
                imgCrop?.rotateImage(90)
            }
            R.id.itm_crop -> {
                saveCropAndPop()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without this, onCreateOptionsMenu is not called and the rotate and crop items never
        // appear.
        setHasOptionsMenu(true)

        imgCrop = view.findViewById(R.id.img_crop)

        val bitmap = viewModel.downloadedImage.value
        if (bitmap != null) {
            (binding as ImageShareCropFragmentBinding).image = bitmap
            imgCrop?.setImageBitmap(bitmap)
        }
        // Applied after the bitmap is set, because the rectangle refers to that image.
        val cropRect = viewModel.cropRect
        if (cropRect != null) {
            imgCrop?.setCropRect(cropRect)
        }
    }
}
