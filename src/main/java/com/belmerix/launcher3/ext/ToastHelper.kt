/*
 * Shows a string resource as a short toast in the given context.
 */
package com.belmerix.launcher3.ext

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/** Shows short toasts. */
object ToastHelper {
    fun show(context: Context, @StringRes resId: Int) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
    }
}
