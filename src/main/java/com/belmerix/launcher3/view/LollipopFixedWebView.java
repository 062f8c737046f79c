/*
 * A WebView that is built from a configuration context on API 21 and 22, and that turns
 * WebView-related failures in setOverScrollMode into non-fatal Crashlytics reports.
 */
package com.belmerix.launcher3.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class LollipopFixedWebView extends WebView {

    public LollipopFixedWebView(final Context context, final AttributeSet attrs) {
        super(createCompatContext(context), attrs);
    }

    public LollipopFixedWebView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(createCompatContext(context), attrs, defStyle);
    }

    private static Context createCompatContext(final Context context) {
        // On API 21-22 the WebView is created with a fresh configuration context
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return context.createConfigurationContext(new Configuration());
        } else {
            return context;
        }
    }

    @Override
    public void setOverScrollMode(int mode) {
        // The View base constructor also calls setOverScrollMode, so this guard covers failures
        // while the WebView is being created.
        try {
            super.setOverScrollMode(mode);
        } catch (Exception e) {
            // Only exceptions whose message contains "webview", in any letter case, are reported
            // and swallowed; the rest are rethrown. The rethrow compiles without a throws clause
            // because the try body can only throw unchecked exceptions.
            if (!TextUtils.isEmpty(e.getMessage()) && e.getMessage().toLowerCase().contains("webview")) {
                FirebaseCrashlytics.getInstance().recordException(e);
            } else {
                throw e;
            }
        }
    }
}
