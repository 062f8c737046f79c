/*
 * Settings controller whose entry is visible only when Utilities.ATLEAST_OREO is true, a value
 * fixed at construction.
 */
package com.belmerix.launcher3.settings.ui.controllers

import android.content.Context
import androidx.annotation.Keep
import com.android.launcher3.Utilities
import com.belmerix.launcher3.settings.ui.BaseSettingsController

@Keep
class IconShapeOverrideController(context: Context) : BaseSettingsController(context) {
    override val isVisible: Boolean = Utilities.ATLEAST_OREO
}
