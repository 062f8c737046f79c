/*
 * Wrappers for factory functions: one runs the factory on the main thread, the other passes it the
 * application context.
 */
package com.belmerix.launcher3.util

import android.content.Context
import android.os.Looper
import com.android.launcher3.MainThreadExecutor
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException

internal fun <T, A> ensureOnMainThread(
    creator: (A) -> T
): (A) -> T {
    return { b: A ->
        if (Looper.myLooper() == Looper.getMainLooper()) {
            creator(b)
        } else {
            try {
                MainThreadExecutor().submit(Callable { creator(b) }).get()
            } catch (e: InterruptedException) {
                throw RuntimeException(e)
            } catch (e: ExecutionException) {
                throw RuntimeException(e)
            }
        }
    }
}

internal fun <T> useApplicationContext(
    creator: (Context) -> T
): (Context) -> T {
    return { context: Context ->
        val applicationContext = context.applicationContext
        creator(applicationContext)
    }
}
