/*
 * Builds a shareable image by laying a text message over a background photo, and lets the user
 * restyle or move that text, pick another photo, and save or share the result. Clicks from the
 * three list adapters come back through the callback interfaces into the `itemClicked` overloads,
 * which toggle panels, change text style or start a save or share. Save and share both render
 * `layoutContainer` to a bitmap and wait for the permission LiveData. They then write the file on
 * an IO coroutine through `saveBitmap`. Text settings are stored through the activity-scoped view
 * model in `onStop`, and the font spinner restores them on its first selection event.
 */
package com.belmerix.common_library.share.fragments

import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ToggleButton

import androidx.core.view.children
import androidx.recyclerview.widget.GridLayoutManager

import com.belmerix.common_library.R
import com.belmerix.common_library.alerts.AlertPresenter
import com.belmerix.common_library.alerts.Alerts
import com.belmerix.common_library.alerts.show
import com.belmerix.common_library.databinding.ImageShareMainFragmentBinding
import com.belmerix.common_library.databinding.adapter.MultiTypeDataBoundAdapter
import androidx.fragment.app.activityViewModels
import com.belmerix.common_library.extensions.isAnyViewVisible
import com.belmerix.common_library.extensions.toggleVisibleAndGone
import com.belmerix.common_library.helpers.SaveImageHelper
import com.belmerix.common_library.helpers.ZoomAnimationHelper
import com.belmerix.common_library.services.permissions.PermissionService
import com.belmerix.common_library.share.ShareViewModel
import com.belmerix.common_library.share.getDragListener
import com.belmerix.common_library.share.getTouchListener
import com.belmerix.common_library.share.updateTextSettings
import com.belmerix.common_library.share.coordinator.ShareCoordinator
import com.belmerix.common_library.share.data.models.UiControlModel
import com.belmerix.common_library.share.data.models.UiPhotoModel
import com.belmerix.common_library.share.data.models.UiTextSettingsModel
import com.belmerix.launcher3.dialog.ProgressAlertDialog
import com.belmerix.launcher3.util.DimensionUtils

import app.ads.Logger

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ShareFragment : Hilt_ShareFragment<ImageShareMainFragmentBinding>(),
    PhotoItemCallback, ControlItemCallback, TextSettingsItemCallback {

    companion object {
        fun newInstance() = ShareFragment()
    }

    @Inject
    lateinit var coordinator: ShareCoordinator
    @Inject
    lateinit var zoomAnimationHelper: ZoomAnimationHelper
    @Inject
    lateinit var saveImageHelper: SaveImageHelper
    @Inject
    lateinit var imageReadWritePermissionService: PermissionService
    @Inject
    lateinit var alertPresenter: AlertPresenter
    /**
     * Set when a share starts and dismissed in `onPause` or when the share fails.
     */
    internal var progressAlertDialog: ProgressAlertDialog? = null
    /**
     * Scoped to the activity, so this state outlives the fragment's view.
     */
    internal val viewModel : ShareViewModel by activityViewModels()
    override val layoutRedId = R.layout.image_share_main_fragment

    /**
     * Each adapter gets this fragment, whose `itemClicked` overloads take the clicks.
     */
    private val photosAdapter = MultiTypeDataBoundAdapter(this)
    private val controlsAdapter = MultiTypeDataBoundAdapter(this)
    private val textSettingsAdapter = MultiTypeDataBoundAdapter(this)
    /**
     * Stays false until the spinner's first selection event has been handled.
     */
    private var spinnerFlag = false

    /**
     * XORs the requested bit with the current style so the same button switches it on and off. For
     * example, current BOLD (1) with ITALIC (2) gives 3, which is BOLD_ITALIC. Current BOLD with
     * BOLD gives 0, which is NORMAL.
     */
    private fun getTypefaceFlag(flag: Int): Int {
        // A null typeface falls back to DEFAULT, whose style is 0.
        val oldTypeface = if (binding.txtMessage.typeface != null) binding.txtMessage.typeface else Typeface.DEFAULT
        return when (flag.xor(oldTypeface.style)) {
            1 -> Typeface.BOLD
            2 -> Typeface.ITALIC
            3 -> Typeface.BOLD_ITALIC
            else -> Typeface.NORMAL
        }
    }

    private fun hideClicked(){
        binding.settingsLayout.visibility = View.GONE
    }

    private fun resetClicked(){
        binding.txtMessage.setTypeface(null, Typeface.NORMAL)
        // Setting the flags to 0 clears every paint flag, underline included.
        binding.txtMessage.paintFlags = Typeface.NORMAL
        // Centres the text vertically over the background. With a background height of 800 and
        // text height of 100, y is 400 - 50 = 350. The halving of the background height is integer
        // division.
        binding.txtMessage.y = (binding.backgroundImage.height / 2) - binding.txtMessage.height / 2F
        binding.txtMessage.textSize = 20F
        // Selects the third entry of the font size list. This also fires the spinner listener,
        // which applies that size once `spinnerFlag` is set.
        binding.fontSizeSpinner.setSelection(2)
        // Every child of this list is cast to ToggleButton and unchecked, so the style buttons
        // match the reset text.
        binding.recyclerView.children.iterator().forEach {
            (it as ToggleButton).isChecked = false
        }
        binding.txtMessage.invalidate()
    }

    private fun saveImage(view: View){
        // Disabled until the zoom animation ends, so a second tap cannot start another save during
        // it.
        view.isEnabled = false
        binding.recyclerPhotos.visibility = View.GONE
        binding.settingsLayout.visibility = View.GONE
        // The bitmap is taken now, before permission is known, so the saved image shows the screen
        // at the moment of the click.
        val bitmap = saveImageHelper.convertViewToBitmap(binding.layoutContainer)
        binding.imgPreview.setImageBitmap(bitmap)
        binding.previewContainer.visibility = View.VISIBLE
        zoomAnimationHelper.zoomInToSmallerView(binding.previewContainer, binding.layoutShareContainer, binding.layoutContainer){
            view.isEnabled = true
        }
        // The observer below runs when the permission LiveData emits.
        val liveData = imageReadWritePermissionService.whenPermissionHasBeenGranted(requireActivity())
        liveData.observe(this){
            val activity = requireActivity()
            // This scope is not tied to the fragment's lifecycle. The activity is captured first
            // so the toasts can reach it from the background thread.
            CoroutineScope(Dispatchers.IO).launch {
                runCatching {
                    saveBitmap(bitmap)
                    // Toasts have to be shown on the UI thread, hence `runOnUiThread` from the IO
                    // coroutine.
                    activity.runOnUiThread {
                        com.belmerix.launcher3.ext.ToastHelper.show(activity, R.string.toast_image_saved)
                    }
                }.onFailure {
                    Logger.log("saveImage: error, ${it.message}")
                    activity.runOnUiThread {
                        com.belmerix.launcher3.ext.ToastHelper.show(activity, R.string.toast_an_error_occurred)
                    }
                }
            }
            // Observers are removed after the first emission, so one click leads to at most one
            // save.
            liveData.removeObservers(this)
        }
    }

    private fun setupSpinner(){
        val spinner = binding.fontSizeSpinner
        val fontSizes: IntArray = resources.getIntArray(R.array.font_sizes)
        // Turns each integer into a label such as "12pt". Spinner positions therefore match
        // indexes in `fontSizes`.
        val sizeItems = fontSizes.map { String.format("%dpt", it) }.toTypedArray()
        val adapter :ArrayAdapter<String> = object :ArrayAdapter<String>(requireActivity(), android.R.layout.simple_spinner_dropdown_item, sizeItems){
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view:View = super.getDropDownView(position, convertView, parent)
                // Adds 24dp of horizontal padding to each dropdown row.
                view.setPadding(DimensionUtils.dpToPx(24), 0, DimensionUtils.dpToPx(24), 0)
                return view;
            }
        }
        spinner.adapter = adapter
        spinner.onItemSelectedListener = object :AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Only events after the first one change the text size.
                if(spinnerFlag){
                    binding.txtMessage.textSize = fontSizes[position].toFloat()
                }else{
                    // The first selection event comes from the initial setup; restore the saved size instead.
                    spinnerFlag = spinnerFlag.not()
                    // Restoring the saved position fires this listener again. By then the flag is
                    // true, so the stored size is applied.
                    binding.fontSizeSpinner.setSelection(viewModel.spinnerSelection)
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun shareImage(){
        binding.recyclerPhotos.visibility = View.GONE
        binding.settingsLayout.visibility = View.GONE
        val liveData = imageReadWritePermissionService.whenPermissionHasBeenGranted(requireActivity())
        // Unlike save, the bitmap is captured only after permission is granted, inside this
        // observer.
        liveData.observe(this){
            progressAlertDialog = ProgressAlertDialog.newInstance(getString(R.string.loading)).also {
                it.show(childFragmentManager)
            }
            val bitmap = saveImageHelper.convertViewToBitmap(binding.layoutContainer)
            val activity = requireActivity()
            CoroutineScope(Dispatchers.IO).launch {
                runCatching {
                    // A null message becomes an empty string, so the text always ends with a space
                    // and the app URL. For example, "Hello" gives "Hello " followed by the URL.
                    val msg = "${viewModel.messageText.value ?: ""} ${viewModel.info.appUrl}"
                    saveImageHelper.shareImage(activity, msg, saveBitmap(bitmap))
                }.onFailure {
                    Logger.log("shareImage: error, ${it.message}")
                    activity.runOnUiThread {
                        com.belmerix.launcher3.ext.ToastHelper.show(activity, R.string.toast_an_error_occurred)
                        // On failure the progress dialog is closed here. After a successful share
                        // it stays open until `onPause`.
                        progressAlertDialog?.dismissAllowingStateLoss()
                    }
                }
            }
            // Removing the observers limits each click to one share.
            liveData.removeObservers(this)
        }
    }

    private fun subscribeToLiveData(){
        viewModel.otherImages.observe(viewLifecycleOwner){ photosAdapter.items = it }
    }

    fun onBackPressed(coordinatorAction:() -> Unit){
        // Returns null when there is no view. That counts as not visible, so the coordinator
        // action runs.
        val isSettingsVisible = view?.isAnyViewVisible(binding.settingsLayout, binding.recyclerPhotos)
        // While the font panel or the photo list is open, back closes both panels instead of
        // leaving the screen.
        if(isSettingsVisible == true){
            binding.settingsLayout.visibility = View.GONE
            binding.recyclerPhotos.visibility = View.GONE
        }else{
            coordinatorAction()
        }
    }

    override fun onPause() {
        super.onPause()
        progressAlertDialog?.dismissAllowingStateLoss()
    }

    override fun onStop() {
        super.onStop()
        // Stores the current text settings and spinner state so they can be restored the next time
        // the view is created.
        updateTextSettings(requireActivity(), binding.txtMessage, viewModel, binding.fontSizeSpinner)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets the binding observe LiveData for the lifetime of the view only.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.photosAdapter = photosAdapter
        binding.controlsAdapter = controlsAdapter
        binding.textSettingsAdapter = textSettingsAdapter
        val controls = listOf(UiControlModel.Crop(), UiControlModel.Font(), UiControlModel.Image(), UiControlModel.Save(), UiControlModel.Share())
        controlsAdapter.items = controls
        // The span count equals the number of controls, so all five sit in one row.
        binding.controlsLayoutManager = GridLayoutManager(requireActivity(), controls.size)
        binding.viewModel = viewModel
        binding.imgShowAttribution.setOnClickListener {
            // Does nothing when no attribution has been set.
            viewModel.photoAttribution.value?.let {
                alertPresenter.show(Alerts.unsplashPhotoAttribution(it))
            }
        }

        val textSettingsControls = listOf(UiTextSettingsModel.Bold(), UiTextSettingsModel.Italic(), UiTextSettingsModel.Underline())
        textSettingsAdapter.items = textSettingsControls
        binding.textSettingsLayoutManager = GridLayoutManager(requireActivity(), textSettingsControls.size)
        binding.hideButton.setOnClickListener { hideClicked() }
        binding.resetButton.setOnClickListener { resetClicked() }
        // The touch listener on the message and the drag listener on the container together let
        // the text be moved.
        binding.txtMessage.setOnTouchListener(getTouchListener())
        binding.layoutContainer.setOnDragListener(getDragListener(binding.txtMessage, binding.layoutContainer))

        setupSpinner()
        subscribeToLiveData()

    }

    internal suspend fun saveBitmap(bitmap: Bitmap): Uri {
        // The app's label names both the folder and the file.
        val appName = requireActivity().applicationInfo.loadLabel(requireActivity().packageManager)
        // The current time in milliseconds makes names from separate saves differ.
        val fileName = getString(R.string.share_file_name, appName, System.currentTimeMillis())
        // The relative path is Pictures/<app label>/.
        val imagePath = "${Environment.DIRECTORY_PICTURES}/${appName}/"
        return saveImageHelper.saveBitmap(bitmap, fileName, imagePath)
    }

    /**
     * Loads the chosen photo's full-size image as the background, along with its formatted
     * attribution.
     */
    override fun itemClicked(item: UiPhotoModel) =
        with(viewModel) {
            downloadMainImage(requireActivity(), item.fullsize, formatAttributionString(item))
        }

    /**
     * Receives the tapped view so that save can disable it while the animation runs.
     */
    override fun itemClicked(item: UiControlModel, view: View) {
        when (item) {
            is UiControlModel.Crop -> coordinator.showCropImage()

            is UiControlModel.Font -> {
                binding.recyclerPhotos.visibility = View.GONE
                // The font panel and the photo list never stay open together; opening one hides
                // the other.
                binding.settingsLayout.toggleVisibleAndGone()
            }

            is UiControlModel.Image -> {
                binding.settingsLayout.visibility = View.GONE
                binding.recyclerPhotos.toggleVisibleAndGone()
            }

            is UiControlModel.Save -> {
                saveImage(view)
            }

            is UiControlModel.Share -> {
                shareImage()
            }
        }

    }

    override fun itemClicked(item: UiTextSettingsModel) {
        // Bold and italic go through `getTypefaceFlag` as toggles. Underline XORs only its own
        // paint flag, leaving the other flags unchanged.
        when (item) {
            is UiTextSettingsModel.Bold -> binding.txtMessage.setTypeface(null, getTypefaceFlag(Typeface.BOLD))
            is UiTextSettingsModel.Italic -> binding.txtMessage.setTypeface(null, getTypefaceFlag(Typeface.ITALIC))
            is UiTextSettingsModel.Underline -> binding.txtMessage.paintFlags = binding.txtMessage.paintFlags.xor(Paint.UNDERLINE_TEXT_FLAG)
        }
    }

}
