/*
 * Gives the dialog's OK button its behaviour once shown: it starts disabled, passes non-empty
 * input to the fragment's callback and dismisses, or else marks the field with an error, and is
 * stored on the fragment for its text watcher to toggle.
 */
package com.garvolor.casts.lib.ui.settings

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.garvolor.casts.lib.R

internal class PositiveButtonValidator(
  private val dialog: AlertDialog,
  private val fragment: FeedbackInputDialogFragment
) : DialogInterface.OnShowListener {

  override fun onShow(dialog: DialogInterface) {
    val button = this.dialog.getButton(AlertDialog.BUTTON_POSITIVE)
    button.isEnabled = false
    button.setOnClickListener {
      val input = fragment.binding?.inputBody?.text.toString()
      if (input.isNotEmpty()) {
        fragment.callback?.invoke(input)
        fragment.dismissAllowingStateLoss()
      } else {
        fragment.binding?.inputBody?.error = fragment.getString(R.string.error_invalid_input)
      }
    }

    fragment.button = button
  }

}
