// Stand-in for the MoPub SDK (discontinued, not served): ads can't be served here and never fill, so a load
// reports no fill. Only a test's own call (setFillForTests) makes loads succeed, to reach the showing path.
package com.mopub.mobileads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class MoPubInterstitial {
    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialShown(MoPubInterstitial interstitial);

        void onInterstitialClicked(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }

    private static boolean sFillForTests;

    private final AdViewController adViewController = new AdViewController();
    private InterstitialAdListener listener;
    private boolean ready;

    public MoPubInterstitial(Activity activity, String adUnitId) {
    }

    /** For tests only: whether the next loads fill. */
    public static void setFillForTests(boolean fill) {
        sFillForTests = fill;
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public AdViewController getAdViewController() {
        return adViewController;
    }

    /** Answers on the main thread, as the SDK does: no fill, unless a test asked for one. */
    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = sFillForTests;
            if (listener == null) return;
            if (ready) listener.onInterstitialLoaded(this);
            else listener.onInterstitialFailed(this, MoPubErrorCode.NETWORK_NO_FILL);
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** Nothing can be drawn here: a filled ad is reported shown and at once dismissed. */
    public boolean show() {
        if (!ready) return false;
        ready = false;
        if (listener != null) {
            // Both calls come at once here; the SDK reports dismissal only when the user closes
            // the ad.
            listener.onInterstitialShown(this);
            listener.onInterstitialDismissed(this);
        }
        return true;
    }

    public void destroy() {
        listener = null;
        ready = false;
    }
}
