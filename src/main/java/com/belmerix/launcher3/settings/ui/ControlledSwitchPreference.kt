/*
 * A switch preference whose controller comes from the controllerClass XML attribute, resolved by a
 * ControllerDelegate at construction.
 */
package com.belmerix.launcher3.settings.ui

import android.content.Context
import android.util.AttributeSet
import androidx.preference.SwitchPreference

class ControlledSwitchPreference @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : SwitchPreference(context, attrs), ControllerPreference {

    /**
     * Built during construction, so the controller is fixed by the inflated attributes.
     */
    private val controllerDelegate = ControllerPreference.ControllerDelegate(context, attrs)

    override fun getController(): BaseSettingsController? {
        return controllerDelegate.getController()
    }
}
