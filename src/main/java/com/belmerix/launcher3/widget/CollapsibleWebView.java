package com.belmerix.launcher3.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import com.belmerix.launcher3.view.LollipopFixedWebView;

/**
 * WebView whose height can be pinned to the screen height minus a collapsed offset, with settings
 * applied once at construction.
 */
public class CollapsibleWebView extends LollipopFixedWebView {

    //  Device's screen height in pixels.
    private int screenHeight = getHeightPixels();

    //--------------------------- CONSTRUCTORS ---------------------------------------------------

    /**
     * Constructor used to inflate view within xml layout file.
     *
     * @param context         the current context
     * @param attributeSet    the set of attributes holding any user-defined values for this view
     * @param defaultStyleRes the default style to apply to this view
     */

    public CollapsibleWebView(Context context,
                              AttributeSet attributeSet,
                              int defaultStyleRes) {
        super(context, attributeSet, defaultStyleRes);

        // Runs after the superclass constructor, so every instance built through either
        // constructor gets the same settings.
        configureSettings();
    }

    /**
     * Constructor used to inflate view within xml layout file.
     *
     * @param context      the current context
     * @param attributeSet the set of attributes holding any user-defined values for this view
     */

    public CollapsibleWebView(Context context, AttributeSet attributeSet) {
        // Passes 0 as the default style, meaning no extra style attribute is applied beyond the
        // layout's attributes.
        this(context, attributeSet, 0);
    }

    //--------------------------- PRIVATE METHODS ------------------------------------------------

    @SuppressLint("SetJavaScriptEnabled")
    private void configureSettings() {
        // Opaque white, so the page area does not show the parent's background while content
        // loads.
        setBackgroundColor(0xFFFFFFFF);

        final WebSettings webSettings = getSettings();
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        // TEXT_AUTOSIZING lets the WebView scale text for readability; it works together with the
        // wide viewport and overview mode below.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        webSettings.setLightTouchEnabled(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        // Media only starts after the user interacts with the page, never on load alone.
        webSettings.setMediaPlaybackRequiresUserGesture(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setUseWideViewPort(true);
    }

    //  Returns the device's screen height in pixels.
    private int getHeightPixels() {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            Point size = new Point();
            // getSize reports the usable display area, which can be smaller than the physical
            // screen when system bars take space.
            windowManager.getDefaultDisplay().getSize(size);
            return size.y;
        } else {
            // Used only when no WindowManager is returned; these metrics come from the resources
            // rather than the live display.
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            return displayMetrics.heightPixels;
        }
    }

    //--------------------------- PUBLIC METHODS -------------------------------------------------

    /**
     * Tells the {@link CollapsibleWebView} the desired collapsed offset.
     * We will use this to modify the layout parameters of the view.
     * If passed offset is 0 or less it will set the height of the view to WRAP_CONTENT otherwise it will be set to
     * the passed offset subtracted from total screen height.
     *
     * @param heightPx offset in pixels
     */

    public void setCollapsedOffset(final int heightPx) {
        // Requires layout params to be set first, otherwise this throws. Example: screen 2000px,
        // offset 600 gives height 1400; offset 0 or negative gives WRAP_CONTENT. An offset larger
        // than the screen gives a negative height.
        getLayoutParams().height = heightPx > 0 ? screenHeight - heightPx : ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Helper method to force WebView or content within WebView to adapt to the current theme mode i.e. dark, light etc.
     *
     * @param isEnabled whether dark mode is forced on
     */

    public void setForceDarkMode(final boolean isEnabled) {

        // On WebView builds without FORCE_DARK this does nothing, so the page keeps its default
        // theme.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            WebSettingsCompat.setForceDark(getSettings(),
                    isEnabled ? WebSettingsCompat.FORCE_DARK_ON : WebSettingsCompat.FORCE_DARK_OFF);
        }
    }

}
