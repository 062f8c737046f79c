/*
 * Holds the state of a share screen: the chosen background image, its crop, the text styling
 * values and the message text. Photo lists and a random photo come from the share API inside
 * viewModelScope, and chosen photos are downloaded into bitmaps through Glide. A downloaded or
 * local bitmap goes through setImageValues, which resets any crop, while setCropImage adds a crop
 * on top. The mediator merges both into mainImage, and info must be set before it is read.
 */
package com.belmerix.common_library.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.Drawable

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.ads.Logger
import com.belmerix.common_library.helpers.SaveImageHelper
import com.belmerix.common_library.networking.ApiResponse
import com.belmerix.common_library.networking.ShareApiService
import com.belmerix.common_library.networking.safeCall
import com.belmerix.common_library.share.data.ShareInfo
import com.belmerix.common_library.share.data.enums.UnsplashCollection
import com.belmerix.common_library.share.data.models.UiPhotoModel
import com.belmerix.common_library.share.data.models.toUiModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class ShareViewModel @Inject constructor(
  private val api: ShareApiService,
  private val saveImageHelper: SaveImageHelper
): ViewModel() {

  /**
   * Reading this before it is assigned throws UninitializedPropertyAccessException, so callers can
   * check isInfoAvailable first.
   */
  lateinit var info: ShareInfo

  /**
   * These styling values live in the ViewModel, so they survive configuration changes of the
   * screen.
   */
  var paintFlag: Int = 0
  var textStylingFlags: Int = 0
  var textSize = 20f
  var verticalBias = 0.5f
  var spinnerSelection = 2

  /**
   * Set together with the cropped bitmap in setCropImage and cleared to null whenever a new base
   * image is set.
   */
  var cropRect: Rect? = null
  private val _photoAttribution = MutableLiveData<String>()
  val photoAttribution: LiveData<String> = _photoAttribution

  private val _downloadedImage = MutableLiveData<Bitmap?>()
  val downloadedImage: LiveData<Bitmap?> = _downloadedImage
  private val _croppedImage = MutableLiveData<Bitmap?>()

  // a cropped image, once set, takes precedence over the downloaded one
  private val _mainImage: MediatorLiveData<Bitmap?> = MediatorLiveData<Bitmap?>().apply {
    addSource(downloadedImage) {
      // While a crop exists, a newly downloaded bitmap is not forwarded here, so the crop stays on
      // screen.
      if (_croppedImage.value == null && it != null)
        _mainImage.value = it
    }
    addSource(_croppedImage) {
      // Setting the cropped image back to null never pushes null into mainImage, so the previous
      // image remains.
      if (_croppedImage.value != null && it != null)
        _mainImage.value = it
    }
  }

  val mainImage: LiveData<Bitmap?> = _mainImage
  private val _otherImages = MutableLiveData<List<UiPhotoModel>>()
  // prevents firing the observer again when the same list is set again
  val otherImages: LiveData<List<UiPhotoModel>> = Transformations.distinctUntilChanged(_otherImages)

  private val _messageText = MutableLiveData<String>()
  val messageText: LiveData<String> = _messageText

  private fun setImageValues(bitmap: Bitmap, attribution: String?) {
    _downloadedImage.value = bitmap
    _croppedImage.value = null
    // This set is needed because the downloaded source above still sees the old crop when it fires
    // and skips the update, since the crop is cleared only on the line before.
    _mainImage.value = downloadedImage.value
    cropRect = null
    _photoAttribution.value = attribution
  }

  fun downloadMainImage(context: Context, imgUrl: String, attribution: String? = null) {
    // Glide calls the target on the main thread, so setImageValues can assign LiveData values
    // directly.
    Glide.with(context)
      .asBitmap()
      .load(imgUrl)
      .into(object: CustomTarget<Bitmap>() {
        override fun onResourceReady(
          resource: Bitmap, transition: Transition<in Bitmap>?
        )  {
          setImageValues(resource, attribution)
        }

        override fun onLoadCleared(placeholder: Drawable?) { }
      })
  }

  /**
   * Each part is appended only when non-empty, e.g. photographer "A" with an empty link gives
   * "Image from Unsplash\n\nPhotographer Name: \nA".
   */
  fun formatAttributionString(photo: UiPhotoModel): String {
    return StringBuilder("Image from Unsplash").apply {
      if (photo.attributionPhotographer.isNotEmpty()) {
        append("\n\nPhotographer Name: \n${photo.attributionPhotographer}")
      }
      if (photo.attributionLink.isNotEmpty()) {
        append("\n\nPhotographer's Link: \n${photo.attributionLink}")
      }
    }.toString()
  }

  fun getOtherImagesAndSetDefault(
    context: Context,
    collection: UnsplashCollection
  ) {
    // Uses the first photo after sorting, so a portrait or square one is chosen when any exists;
    // an empty list leaves the main image unchanged.
    getOtherImages(collection) {
      it.firstOrNull()?.let {
        downloadMainImage(context, it.fullsize, formatAttributionString(it))
      }
    }
  }

  fun getRandomInitialImage(context: Context) {
    // Runs on Main so the LiveData setters inside downloadMainImage are called on the main thread.
    viewModelScope.launch(Dispatchers.Main) {
      when (val response = safeCall { api.getRandomFromCollection(UnsplashCollection.SPIRITUALITY) }) {
        is ApiResponse.Success -> {
          val photo = response.data.toUiModel()
          downloadMainImage(context, photo.fullsize, formatAttributionString(photo))
        }
        is ApiResponse.Failure -> {
          // On failure or exception the result is only logged, and the current image stays as it
          // is.
          Logger.log(
            "Failure when getting other images in ${javaClass.simpleName}" +
            " - code:${response.code}"
          )
        }
        is ApiResponse.Exception -> {
          Logger.log(
            "Exception when getting other images in ${javaClass.simpleName}" +
                " - e:${response.exception}"
          )
        }
      }
    }
  }

  fun isInfoAvailable() = ::info.isInitialized

  /**
   * Leaves the downloaded bitmap untouched, so a later setImageValues call can reset the crop.
   */
  fun setCropImage(croppedImage: Bitmap, cropRect: Rect) {
    _croppedImage.value = croppedImage
    this.cropRect = cropRect
  }

  fun setLocalBitmap(bitmap: Bitmap) {
    setImageValues(bitmap, null)
  }

  fun setMessageText(message: String) {
    _messageText.value = message
  }

  /**
   * The callback runs only on success and receives the same sorted list that was posted to
   * otherImages.
   */
  fun getOtherImages(
    collection: UnsplashCollection,
    executeOnComplete: (List<UiPhotoModel>) -> Unit = { }
  ) {
    viewModelScope.launch(Dispatchers.Main) {
      when (val response = safeCall { api.getUnsplashPhotosFromCollection(collection) }) {
        is ApiResponse.Success -> {
          // portrait and square photos come before landscape ones
          val photos = response.data.sortedBy { (it?.height ?: 0) < (it?.width ?: 0) }.map {
            // Because false sorts before true and the sort is stable, a 800x1200 photo (key false)
            // comes before a 1200x800 one (key true), and the API order is kept within each group.
            it.toUiModel()
          }
          _otherImages.value = photos
          executeOnComplete(photos)
        }
        is ApiResponse.Failure -> {
          Logger.log(
            "Failure when getting other images in ${javaClass.simpleName}" +
                " - code:${response.code}"
          )
        }
        is ApiResponse.Exception -> {
          Logger.log(
            "Exception when getting other images in ${javaClass.simpleName}" +
                " - e:${response.exception}"
          )
        }
      }
    }
  }
}
