/*
 * Click callback for control items in a multi-type data-bound list; it receives both the item and
 * the clicked view.
 */
package com.belmerix.common_library.share.fragments

import android.view.View

import com.belmerix.common_library.databinding.adapter.MultiTypeDataBoundAdapterActionCallback
import com.belmerix.common_library.share.data.models.UiControlModel

interface ControlItemCallback : MultiTypeDataBoundAdapterActionCallback {
    fun itemClicked(item: UiControlModel, view: View)
}
