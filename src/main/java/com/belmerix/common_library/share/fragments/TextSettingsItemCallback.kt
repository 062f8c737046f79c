/*
 * Click callback for text settings items in a multi-type data-bound list, receiving the clicked
 * settings model.
 */
package com.belmerix.common_library.share.fragments

import com.belmerix.common_library.databinding.adapter.MultiTypeDataBoundAdapterActionCallback
import com.belmerix.common_library.share.data.models.UiTextSettingsModel

interface TextSettingsItemCallback : MultiTypeDataBoundAdapterActionCallback {
    fun itemClicked(item: UiTextSettingsModel)
}
