/*
 * Shows dialog fragments through one FragmentManager on the main thread. A call made on the main
 * looper shows the dialog at once, and any other call is posted to a main-looper Handler that is
 * created lazily.
 */
package com.belmerix.common_library.alerts

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

class DefaultAlertPresenter(internal val fragmentManager: FragmentManager) : AlertPresenter {

    private val mainThreadHandler by lazy { Handler(Looper.getMainLooper()) }

    override fun show(alert: DialogFragment) {
        val displayAlert = { alert.show(fragmentManager)  }
        if (Looper.getMainLooper() == Looper.myLooper()) {
            displayAlert()
        } else {
            mainThreadHandler.post { displayAlert() }
        }
    }

    /**
     * An Alert that is not a DialogFragment is ignored without any error.
     */
    override fun show(alert: Alert) {
        if (alert is DialogFragment) {
            show(alert as DialogFragment)
        }
    }
}

/**
 * Shows the dialog with a null tag.
 */
fun DialogFragment.show(fragmentManager: FragmentManager) {
    show(fragmentManager, null)
}
