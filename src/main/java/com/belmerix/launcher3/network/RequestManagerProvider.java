package com.belmerix.launcher3.network;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/** The image loader for a screen or view's context. */
public final class RequestManagerProvider {
    private RequestManagerProvider() {
    }

    public static RequestManager getRequestManager(Context context) {
        // Glide.with ties loads to the context's activity when it is one, and otherwise to the
        // application.
        return Glide.with(context);
    }
}
