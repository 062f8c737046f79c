/*
 * Holds one photo for a plain list row: attribution text, thumbnail and full-size URLs, and the
 * row layout id, with no selection flag.
 */
package com.belmerix.common_library.share.data.models

import androidx.databinding.BaseObservable
import com.belmerix.common_library.R
import com.belmerix.common_library.databinding.adapter.LayoutBinding

data class UiPhotoModel(
        val attributionSource: String,
        val attributionPhotographer: String,
        val attributionLink: String,
        val thumbnail: String,
        val fullsize: String,
        override val layoutId: Int = R.layout.layout_image_list_item
) : BaseObservable(), LayoutBinding
