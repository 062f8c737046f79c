package util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object ViewUtils {
    /** Runs the action once the view is attached and laid out. */
    fun onViewReady(view: View, action: () -> Unit) {
        // Queued on the view; if it is not attached yet, it runs once it is.
        view.post { action() }
    }

    /** Focuses the view and opens the soft keyboard for it. */
    fun showKeyboard(view: View) {
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT lets the system decline; focusing first makes this view the input target.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
