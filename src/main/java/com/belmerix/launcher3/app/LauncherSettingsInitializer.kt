package com.belmerix.launcher3.app

import android.content.Context

import androidx.annotation.Keep
import androidx.startup.Initializer

import com.belmerix.launcher3.settings.Settings

/** Opens the launcher's settings store at start-up, before the initializers that read it. */
@Keep
class LauncherSettingsInitializer : Initializer<Settings> {

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    /**
     * The same store that Settings.getOrCreate gives every other caller here.
     */
    override fun create(context: Context): Settings = Settings.getOrCreate(context)
}
