package com.belmerix.launcher3;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The app's two executors: one for disk and network work off the main thread, and one that hands
 * results back on the main thread.
 */
public class ExecutorProvider {

    private final Executor ioExecutor = Executors.newCachedThreadPool();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final Executor callbackExecutor = mainHandler::post;

    public Executor ioExecutor() {
        return ioExecutor;
    }

    public Executor callbackExecutor() {
        return callbackExecutor;
    }
}
