/*
 * Builds an alert body that lists options. The layout is inflated through data binding with no
 * parent, the supplied adapter is handed to the binding's options adapter variable, and the
 * unattached root view is returned.
 */
package com.belmerix.common_library.alerts

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import com.belmerix.common_library.R
import com.belmerix.common_library.databinding.ViewAlertListOfOptionsBinding
import com.belmerix.common_library.databinding.adapter.MultiTypeDataBoundAdapter

class ListOfOptionsContentView(override val alertBuilder: Alert.Builder, override val dialog: Dialog, val adapter: MultiTypeDataBoundAdapter, @LayoutRes override val layoutId: Int = R.layout.view_alert_list_of_options) : AlertContentView {
    override fun inflate(inflater: LayoutInflater): View {
        // The cast throws ClassCastException if layoutId is overridden with a layout whose binding
        // class is not ViewAlertListOfOptionsBinding.
        val binding = DataBindingUtil.inflate(inflater, layoutId, null, false) as ViewAlertListOfOptionsBinding
        binding.setOptionsAdapter( adapter)
        return binding.root
    }
}
