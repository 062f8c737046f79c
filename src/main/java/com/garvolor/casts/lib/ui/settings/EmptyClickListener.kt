package com.garvolor.casts.lib.ui.settings

import android.content.DialogInterface

// Placeholder; the positive button gets its real click listener once the dialog is shown
internal object EmptyClickListener : DialogInterface.OnClickListener {
  /**
   * Does nothing. The dialog's own dismiss-on-click holds until the button listener is replaced.
   */
  override fun onClick(dialog: DialogInterface?, which: Int) = Unit
}
