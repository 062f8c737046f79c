/*
 * Supplies the plain alert body: the given layout is inflated through data binding with no parent,
 * and its root view is returned unattached.
 */
package com.belmerix.common_library.alerts

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import com.belmerix.common_library.R
import com.belmerix.common_library.databinding.ViewAlertContentBinding

class DefaultAlertContentView(override val alertBuilder: Alert.Builder, override val dialog: Dialog, @LayoutRes override val layoutId: Int = R.layout.view_alert_content) : AlertContentView {

    override fun inflate(inflater: LayoutInflater): View {
        // The cast throws ClassCastException if layoutId names a layout whose binding class is not
        // ViewAlertContentBinding.
        return (DataBindingUtil.inflate(inflater,
            layoutId,
            null,
            false) as ViewAlertContentBinding).root
    }
}
