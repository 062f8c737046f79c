/*
 * Lets a preference expose an optional BaseSettingsController; ControllerDelegate implements it by
 * reading the controllerClass attribute from the preference's XML attributes and asking
 * BaseSettingsController.create for the instance, so host preferences just forward getController.
 */
package com.belmerix.launcher3.settings.ui

import android.content.Context
import android.util.AttributeSet
import com.belmerix.launcher3.R

interface ControllerPreference {
    fun getController(): BaseSettingsController?

    class ControllerDelegate(private val context: Context, attrs: AttributeSet?) :
        ControllerPreference {

        private var controller: BaseSettingsController? = null

        fun setController(controller: BaseSettingsController?) {
            this.controller = controller
        }

        override fun getController(): BaseSettingsController? {
            return controller
        }

        private fun createController(controllerClass: String?) {
            setController(BaseSettingsController.create(context, controllerClass))
        }

        // Placed after the controller field so that field's null initializer runs first and does
        // not overwrite what applyAttributes sets.
        init {
            applyAttributes(attrs)
        }

        fun applyAttributes(attrs: AttributeSet?) {
            if (attrs == null) return
            val a = context.obtainStyledAttributes(
                /* set = */ attrs,
                /* attrs = */ R.styleable.ControlledPreference
            )
            for (i in a.indexCount - 1 downTo 0) {
                val index = a.getIndex(i)
                if (index == R.styleable.ControlledPreference_controllerClass) {
                    createController(a.getString(index))
                }
            }
            // Returns the TypedArray to its pool; it must not be read after this call.
            a.recycle()
        }
    }
}
