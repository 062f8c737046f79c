/*
 * Holds one photo for a selectable list row: attribution text, thumbnail and full-size URLs, a
 * mutable selection flag, and the layout id its row binds to.
 */
package com.belmerix.common_library.share.data.models

import androidx.databinding.BaseObservable
import com.belmerix.common_library.R
import com.belmerix.common_library.databinding.adapter.LayoutBinding

data class SelectableUiPhotoModel(
        val attributionSource: String,
        val attributionPhotographer: String,
        val attributionLink: String,
        val thumbnail: String,
        val fullsize: String,
        var selected: Boolean,
        override val layoutId: Int = R.layout.layout_selectable_image_list_item
) : BaseObservable(), LayoutBinding
