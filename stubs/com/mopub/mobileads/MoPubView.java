// Stand-in for the MoPub SDK (discontinued, not served): ads can't be served here and never fill, so a banner
// load reports no fill. Only the members the app calls.
package com.mopub.mobileads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MoPubView extends FrameLayout {
    public interface BannerAdListener {
        void onBannerLoaded(MoPubView banner);

        void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

        void onBannerClicked(MoPubView banner);

        void onBannerExpanded(MoPubView banner);

        void onBannerCollapsed(MoPubView banner);
    }

    private String adUnitId;
    private BannerAdListener listener;

    public MoPubView(Context context) {
        super(context);
    }

    public MoPubView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getBaseAdClassName() {
        return null;
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    /**
     * Ignored here; the SDK turns the banner's timed reload on or off.
     */
    public void setAutorefreshEnabled(boolean enabled) {
    }

    /** Answers on the main thread, as the SDK does: no fill. */
    public void loadAd() {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onBannerFailed(this, MoPubErrorCode.NETWORK_NO_FILL);
        });
    }

    public void destroy() {
        listener = null;
    }
}
