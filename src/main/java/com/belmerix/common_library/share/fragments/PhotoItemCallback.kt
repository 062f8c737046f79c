/*
 * Click callback for photo items in a multi-type data-bound list, receiving only the clicked photo
 * model.
 */
package com.belmerix.common_library.share.fragments

import com.belmerix.common_library.databinding.adapter.MultiTypeDataBoundAdapterActionCallback
import com.belmerix.common_library.share.data.models.UiPhotoModel

interface PhotoItemCallback : MultiTypeDataBoundAdapterActionCallback {
    fun itemClicked(item: UiPhotoModel)
}
