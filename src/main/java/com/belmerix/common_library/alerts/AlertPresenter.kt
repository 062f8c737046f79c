/*
 * Shows dialog fragments; an argument typed as Alert picks the second overload.
 */
package com.belmerix.common_library.alerts

import androidx.fragment.app.DialogFragment

interface AlertPresenter {
    fun show(alert: DialogFragment)
    fun show(alert:Alert)
}
