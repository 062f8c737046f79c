/*
 * Loads and shows an AdMob interstitial for one ad unit and one activity. loadAd starts
 * InterstitialAd.load with an anonymous callback. On success that callback stores the ad, records
 * the load time, sets mIsLoaded and registers this object as the full-screen content callback, so
 * the show, impression and dismissal events come back to the overrides here. show displays the ad
 * only while isLoaded holds, and showing drops the stored ad, so each loaded ad appears at most
 * once and another loadAd is needed for the next one. Every event forwards to the optional
 * AdEventListener and logs an "ad_interstitial_*" event.
 */
package com.belmerix.utilities.ads.loader;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.belmerix.utilities.ads.view.AdEventListener;
import com.belmerix.utilities.reporting.ReportingHelper;

import app.ads.AdRequestFactory;

import java.util.HashMap;
import java.util.Map;

public class AdMobInterstitialLoader
        extends FullScreenContentCallback
        implements InterstitialLoader, LifecycleObserver {
    private final ReportingHelper mFirebaseRequests;
    private final String mUserId;
    private final String mAdId;
    private final String mScreenName;

    private Activity mActivity;
    private AdEventListener mAdListener;
    private long mLoadedAt;
    private InterstitialAd mInterstitialAd;
    private boolean mIsLoaded;
    private boolean mIsLoading;

    /**
     * requests must be non-null because get is called on it directly; a null or empty "user_id" is
     * stored as "0".
     */
    public AdMobInterstitialLoader(Activity activity,
                                   String adId,
                                   ReportingHelper requests,
                                   String screenName) {
        this.mActivity = activity;
        this.mAdId = adId;
        this.mFirebaseRequests = requests;
        String userId = mFirebaseRequests.get("user_id");
        this.mUserId = TextUtils.isEmpty(userId) ? "0" : userId;
        this.mScreenName = screenName;
    }

    /**
     * Returns a new map on each call. ad_unit comes from the held ad when there is one and from
     * mAdId otherwise, and class_name is added only while an ad is held. After show has dropped
     * the ad, the opened, impression and closed events therefore report mAdId and carry no
     * class_name.
     */
    private Map<String, String> getBaseAttributes() {
        Map<String, String> params = new HashMap<>();
        params.put("aff", "AdMob");
        params.put("screen", mScreenName);
        params.put("ad_unit", mInterstitialAd != null ? mInterstitialAd.getAdUnitId() : mAdId);
        params.put("ad_type", "interstitial");
        params.put("id", String.format("%s-%s", mUserId, mLoadedAt));
        if (mInterstitialAd != null)
            params.put("class_name", mInterstitialAd.getClass().getSimpleName());
        return params;
    }

    /**
     *  Destroy all ad related objects.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        // Drops the references to the ad, the listener and the activity so that none outlives the
        // destroyed owner; afterwards isLoaded is false and show does nothing.
        if (mInterstitialAd != null)
            mInterstitialAd = null;
        if (mAdListener != null)
            mAdListener = null;
        if (mActivity != null)
            mActivity = null;
    }

    @Override
    public String getScreenName() {
        return mScreenName;
    }

    @Override
    public boolean isLoaded() {
        // Both a held ad and the flag are required; the flag is cleared on showing, impression,
        // dismissal and load failure.
        return mInterstitialAd != null && mIsLoaded;
    }

    @Override
    public boolean isLoading() {
        return mInterstitialAd != null && mIsLoading;
    }

    // FullScreenContentCallback
    @Override
    public void onAdDismissedFullScreenContent() {
        // Resetting both flags on dismissal keeps isLoaded false until a new load succeeds.
        mIsLoading = false;
        mIsLoaded = false;
        // Called when fullscreen content is dismissed.
        if (mAdListener != null)
            mAdListener.onClosed();
        if (mFirebaseRequests != null) {
            Map<String, String> attributes = getBaseAttributes();
            mFirebaseRequests.logEvent("ad_interstitial_closed", attributes);
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent( @NonNull AdError adError) {
        // Called when fullscreen content failed to show.
    }

    @Override
    public void onAdImpression() {
        // Called when an impression is recorded for an ad.
        mIsLoading = false;
        // Clearing the loaded flag here as well keeps show from acting again, even if the
        // impression arrives before the showed callback.
        mIsLoaded = false;
        if (mAdListener != null)
            mAdListener.onImpression();
        if (mFirebaseRequests != null) {
            Map<String, String> attributes = getBaseAttributes();
            mFirebaseRequests.logEvent("ad_interstitial_impression", attributes);
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        mIsLoading = false;
        mIsLoaded = false;
        // Dropping the ad makes isLoaded false, so a second show call cannot display the same ad
        // again; this happens before logging, so the opened event uses mAdId.
        mInterstitialAd = null;
        if (mAdListener != null)
            mAdListener.onOpened();
        if (mFirebaseRequests != null) {
            Map<String, String> attributes = getBaseAttributes();
            mFirebaseRequests.logEvent("ad_interstitial_opened", attributes);
        }
    }

    @Override
    public void show() {
        // Shows the ad only while an ad is held and the loaded flag is set; otherwise the call
        // silently does nothing.
        if (isLoaded())
            mInterstitialAd.show(mActivity);
    }
    
    /**
     *  Add an ad related events listener.
     * @param listener AdEventListener
     * @return this loader
     */
    @Override
    public AdMobInterstitialLoader addListener(AdEventListener listener) {
        // Only one listener is held, and a later call replaces it.
        mAdListener = listener;
        return this;
    }

    @Override
    public AdLoader loadAd(Lifecycle lifecycle) {
        // Once registered, ON_DESTROY runs destroy, which drops the ad, listener and activity.
        if (lifecycle != null)
            lifecycle.addObserver(this);
        return loadAd();
    }

    /**
     *  Loads an interstitial ad for the configured ad unit.
     */
    @Override
    public AdMobInterstitialLoader loadAd() {
        // The request is asynchronous: loadAd returns at once and the result arrives later in one
        // of the two callbacks below. Each call starts a new request, and a success replaces any
        // ad already held.
        InterstitialAd.load(mActivity,
                mAdId,
                AdRequestFactory.createAdRequest(null),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError error) {
                        // A stored ad from an earlier load stays referenced, but isLoaded reports
                        // false because the flag is cleared.
                        mIsLoading = false;
                        mIsLoaded = false;
                        if (mAdListener != null)
                            mAdListener.onFailed(error.getCode());
                        if (mFirebaseRequests != null) {
                            Map<String, String> attributes = getBaseAttributes();
                            attributes.put("error_code", String.valueOf(error));
                            mFirebaseRequests.logEvent("ad_interstitial_failed", attributes);
                        }
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mIsLoading = false;
                        mIsLoaded = true;
                        // The timestamp and ad are stored before logging, so the loaded event's id
                        // and ad_unit reflect this load.
                        mLoadedAt = System.currentTimeMillis();
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setImmersiveMode(true);
                        // Registering this object as the callback routes the showed, impression
                        // and dismissed events of this ad to the overrides above.
                        mInterstitialAd.setFullScreenContentCallback(AdMobInterstitialLoader.this);
                        if (mAdListener != null)
                            mAdListener.onLoaded();
                        if (mFirebaseRequests != null) {
                            Map<String, String> attributes = getBaseAttributes();
                            mFirebaseRequests.logEvent("ad_interstitial_loaded", attributes);
                        }
                    }
                });
        return this;
    }

    public void pause() {

    }

    public void resume() {

    }
}
