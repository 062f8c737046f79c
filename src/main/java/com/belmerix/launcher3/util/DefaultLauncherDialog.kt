/*
 * Wraps one AlertDialog built in the constructor. Each button and the cancel event call whatever
 * listener is set when the event happens, so the listener can be assigned after construction; with
 * a null listener, events are ignored.
 */
package com.belmerix.launcher3.util

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.home.cobalt.podcasts.R

/** Asks whether to make this app the default home app: yes, no, or cancelled. */
class DefaultLauncherDialog(activity: Activity) {
    interface DialogListener {
        fun onCancelled()
        fun onNegativeButtonClick()
        fun onPositiveButtonClick()
    }

    var listener: DialogListener? = null

    /**
     * Back or a touch outside the dialog calls onCancelled, while the two buttons dismiss it
     * without cancelling. The message has the app's name formatted into it.
     */
    private val dialog: AlertDialog = AlertDialog.Builder(activity)
        .setTitle(R.string.default_launcher_dialog_title)
        .setMessage(activity.getString(R.string.default_launcher_dialog_message,
            activity.getString(R.string.app_name)))
        .setPositiveButton(R.string.default_launcher_dialog_yes) { _, _ -> listener?.onPositiveButtonClick() }
        .setNegativeButton(R.string.default_launcher_dialog_no) { _, _ -> listener?.onNegativeButtonClick() }
        .setOnCancelListener { listener?.onCancelled() }
        .create()

    fun setOnShowListener(onShowListener: android.content.DialogInterface.OnShowListener) =
        dialog.setOnShowListener(onShowListener)

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()

    fun isShowing() = dialog.isShowing
}
