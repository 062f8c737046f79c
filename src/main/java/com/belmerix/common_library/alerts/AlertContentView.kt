/*
 * Contract for a dialog content view that inflates its layout from the alert's builder and dialog.
 */
package com.belmerix.common_library.alerts

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View

interface  AlertContentView {
    val dialog: Dialog
    val alertBuilder : Alert.Builder
    val layoutId : Int

    fun inflate(inflater: LayoutInflater) : View
}
