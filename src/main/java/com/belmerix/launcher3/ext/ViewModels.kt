package com.belmerix.launcher3.ext

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.android.internal.managers.ActivityComponentManager

/**
 * The activity's view model of type [VM], made the Hilt way for entry-point activities that do not
 * extend a generated Hilt base: Hilt view models come from the activity component, any other from
 * the activity's own factory.
 */
inline fun <reified VM : ViewModel> ComponentActivity.viewModels(): Lazy<VM> =
    ViewModelLazy(VM::class, { viewModelStore }, { hiltViewModelFactory() })

/**
 * PublishedApi because the public inline viewModels calls it from the caller's code.
 */
@PublishedApi
internal fun ComponentActivity.hiltViewModelFactory(): ViewModelProvider.Factory {
    // Runs at the first read of the lazy value, not at declaration, so the activity must be
    // attached by then.
    val entryPoint = EntryPoints.get(
        ActivityComponentManager(this).generatedComponent(),
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint::class.java
    )
    // Intent extras become the SavedStateHandle's default arguments.
    // defaultViewModelProviderFactory makes view models that Hilt does not know.
    return HiltViewModelFactory(
        this, intent?.extras, entryPoint.viewModelKeys, defaultViewModelProviderFactory,
        entryPoint.viewModelComponentBuilder
    )
}
