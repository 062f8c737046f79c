package com.belmerix.launcher3.util

import android.content.Context

/**
 * Singleton creation. This ensures that each singleton is created on the UI thread, and that they
 * make use of the application context instead of potentially holding on to a reference to an
 * Activity or other context that the owner is not aware of.
 */
open class ContextSingletonHolder<out T>(creator: (Context) -> T) :
        SingletonHolder<T, Context>(ensureOnMainThread(useApplicationContext(creator))) {
}
