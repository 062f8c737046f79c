package com.belmerix.launcher3

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The app's executors: one for background (disk and network) work, one that runs callbacks on the main thread. */
open class ExecutorProvider {
    /**
     * The pool is unbounded, so threads are created as needed and reused when idle.
     */
    private val io: Executor = Executors.newCachedThreadPool()
    /**
     * Each task gets a new main-looper Handler, and tasks run in posting order.
     */
    private val callback: Executor = Executor { Handler(Looper.getMainLooper()).post(it) }

    fun ioExecutor(): Executor = io

    fun callbackExecutor(): Executor = callback
}
