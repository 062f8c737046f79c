/*
 * Shows a dialog with one text field and passes the typed text to a callback when OK is pressed
 * with non-empty input. onCreateDialog stores the binding on the fragment, adds a watcher that
 * enables OK only while text is present, and focuses the field with the keyboard once it is laid
 * out. OK gets a no-op listener at build time; PositiveButtonValidator installs the real handler
 * when the dialog shows and stores the button back here.
 */
package com.garvolor.casts.lib.ui.settings

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import util.ViewUtils
import com.garvolor.casts.lib.databinding.PodcastDialogFeedbackInputBinding

class FeedbackInputDialogFragment : DialogFragment() {
  internal var binding: PodcastDialogFeedbackInputBinding? = null
  internal var button: Button? = null
  internal var callback: ((String) -> Unit)? = null

  companion object {
    fun newInstance(callback: (input: String) -> Unit): FeedbackInputDialogFragment {
      return FeedbackInputDialogFragment().also {
        it.callback = callback
      }
    }
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val builder = AlertDialog.Builder(requireActivity())
    val binding = PodcastDialogFeedbackInputBinding.inflate(layoutInflater)

    binding.inputBody.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

      override fun afterTextChanged(s: Editable?) {
        // button stays null until the dialog is shown, so edits made before then change nothing.
        button?.isEnabled = s != null && s.isNotEmpty()
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    })

    ViewUtils.onViewReady(binding.inputBody) {
      binding.inputBody.requestFocus()
      ViewUtils.showKeyboard(binding.inputBody)
    }

    this.binding = binding

    val dialog = builder
      .setView(binding.root)
      .setNegativeButton(android.R.string.cancel) { _, _ ->
        dismissAllowingStateLoss()
      }
      .setPositiveButton(android.R.string.ok, EmptyClickListener)
      .create()

    dialog.setOnShowListener(PositiveButtonValidator(dialog, this))
    return dialog
  }
}
