/*
 * Click callback for selectable photo items in a multi-type data-bound list, receiving the clicked
 * selectable model.
 */
package com.belmerix.common_library.share.fragments

import com.belmerix.common_library.databinding.adapter.MultiTypeDataBoundAdapterActionCallback
import com.belmerix.common_library.share.data.models.SelectableUiPhotoModel

interface SelectablePhotoItemCallback : MultiTypeDataBoundAdapterActionCallback {
    fun itemClicked(item: SelectableUiPhotoModel)
}
