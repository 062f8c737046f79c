package com.belmerix.launcher3.settings.ui

import android.content.Context

/**
 * Decides over one settings preference (for now, whether it shows). A preference names its controller's class in
 * XML (`controllerClass`); the class needs a (Context) constructor.
 */
abstract class BaseSettingsController(protected val context: Context) {

    open val isVisible: Boolean = true

    companion object {
        @JvmStatic
        fun create(context: Context, controllerClass: String?): BaseSettingsController? =
            controllerClass?.let {
                // A null class name means no controller. A missing class, a non-controller class
                // or one without a public (Context) constructor throws here.
                Class.forName(it).asSubclass(BaseSettingsController::class.java)
                    .getConstructor(Context::class.java)
                    .newInstance(context)
            }
    }
}
