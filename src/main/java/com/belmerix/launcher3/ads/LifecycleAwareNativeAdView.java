package com.belmerix.launcher3.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeErrorCode;

/**
 * A native ad slot that asks for an ad while its screen is alive. Ads can't be served here (a plain ad
 * stand-in): every request ends without a fill, and the slot stays empty and hidden.
 */
public class LifecycleAwareNativeAdView extends FrameLayout {
    private Object[] renderers = new Object[0];
    private boolean banner;
    private String adUnit;
    private String clickToken;
    private String impressionToken;
    private String screen;
    private MoPubNative.MoPubNativeNetworkListener networkListener;
    private boolean loaded;

    public LifecycleAwareNativeAdView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Starts hidden, so an empty slot takes no space.
        setVisibility(View.GONE);
    }

    public void setRenderers(Object[] renderers) { this.renderers = renderers; }
    public void setBanner(boolean banner) { this.banner = banner; }
    public String getAdUnit() { return adUnit; }
    public void setAdUnit(String adUnit) { this.adUnit = adUnit; }
    public void setClickToken(String token) { clickToken = token; }
    public void setImpressionToken(String token) { impressionToken = token; }
    public void setScreen(String screen) { this.screen = screen; }
    public void setNetworkListener(MoPubNative.MoPubNativeNetworkListener listener) { networkListener = listener; }

    /** True once an ad has filled the slot; never here. */
    public boolean isLoaded() { return loaded; }

    /** Asks for an ad while the lifecycle is at least started; no ad ever fills. */
    public void makeRequest(Lifecycle lifecycle) {
        // Each request first resets the slot to unloaded and hidden. The listener hears a no-fill
        // at once on the calling thread, and the lifecycle is not read.
        loaded = false;
        setVisibility(View.GONE);
        if (networkListener != null) networkListener.onNativeFail(NativeErrorCode.NETWORK_NO_FILL);
    }
}
