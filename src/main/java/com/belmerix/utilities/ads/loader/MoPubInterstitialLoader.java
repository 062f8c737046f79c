/*
 * Loads and shows a MoPub interstitial for one screen, keeping loading and loaded flags in step
 * with the SDK's callbacks. Each callback updates the flags, forwards to the single
 * AdEventListener if one is set, and logs a named event through ReportingHelper with shared
 * attributes built from the screen, ad unit, user id and load time. Impressions and clicks are
 * also sent to AdjustTracker. Callers attach a listener, call loadAd (passing a Lifecycle makes
 * ON_DESTROY release the ad), and then call show, which does nothing unless isLoaded is true. When
 * the SDK is not yet initialised, loadAd initialises it first and loads from the completion
 * callback.
 */
package com.belmerix.utilities.ads.loader;

import android.app.Activity;
import android.content.ContentResolver;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.belmerix.utilities.ads.R;
import com.belmerix.utilities.ads.view.AdEventListener;
import com.belmerix.utilities.reporting.ReportingHelper;
import com.belmerix.utilities.reporting.TestLabDetector;

import java.util.HashMap;
import java.util.Map;

import app.ads.AdjustTracker;

public class MoPubInterstitialLoader implements InterstitialLoader, MoPubInterstitial.InterstitialAdListener,
        LifecycleObserver {

    /**
     * Creates the MoPub ad object at once but requests nothing. The user id falls back to "0" when
     * the helper returns null or empty, so report ids never start with an empty part.
     */
    public MoPubInterstitialLoader(AppCompatActivity activity,
                                   String adId,
                                   ReportingHelper reportingHelper,
                                   String screen) {

        mActivity = activity;
        mAdId = adId;
        mInterstitialView = new MoPubInterstitial(activity, mAdId);
        mFirebaseRequests = reportingHelper;
        String userId = mFirebaseRequests.get("user_id");
        mUserId = TextUtils.isEmpty(userId) ? "0" : userId;
        mScreenName = screen;
    }


    //region: Properties
    private Activity mActivity;
    private AdEventListener mAdListener;
    private MoPubInterstitial mInterstitialView;

    /**
     * Set only by onInterstitialLoaded; cleared by every other callback and by each loadAd request
     * on an initialised SDK.
     */
    private boolean mIsLoaded;
    /**
     * True only between a loadAd request on an already initialised SDK and the next SDK callback.
     */
    private boolean mIsLoading;

    private final String mAdId;
    /**
     * Epoch milliseconds of the last successful load, or 0 before any load; it forms the second
     * half of every reported id.
     */
    private long mLoadedAt;
    private final String mScreenName;
    private final String mUserId;
    private final ReportingHelper mFirebaseRequests;
    //endregion


    //region: Private implementation

    // region: Event reporting
    private Map<String, String> getBaseAttributes(MoPubInterstitial ad) {
        Map<String, String> params = new HashMap<>();
        params.put("aff", "MoPub");
        params.put("screen", mScreenName);
        params.put("ad_unit", mAdId);
        params.put("ad_type", "interstitial");

        // With user "0" and mLoadedAt 12345 the id is "0-12345", so every event after one load
        // shares an id until the next load succeeds.
        String id = String.format("%s-%s", mUserId, mLoadedAt);
        params.put("id", id);
        // class_name is added only when both the view controller and a non-empty class name exist.
        if (ad.getAdViewController() != null) {
            String baseAdClassName = ad.getAdViewController().getBaseAdClassName();
            if (baseAdClassName != null && !TextUtils.isEmpty(baseAdClassName)) {
                params.put("class_name", baseAdClassName);
            }
        }

        return params;
    }

    private void onEvent(String event, Map<String, String> params) {
        // Events are dropped silently when there is no reporting helper; a null map logs the bare
        // event name.
        if (mFirebaseRequests != null) {
            if (params == null) {
                mFirebaseRequests.logEvent(event);
            } else {
                mFirebaseRequests.logEventWithAttributes(event, params);
            }
        }
    }
    //endregion

    //endregion


    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        // After release, isLoaded and isLoading both return false, because each also requires the
        // ad object.
        if (mInterstitialView != null) {
            mInterstitialView.destroy();
            mInterstitialView = null;
        }
        if (mAdListener != null) {
            mAdListener = null;
        }
        if (mActivity != null) {
            mActivity = null;
        }
    }

    public void resume() {
    }

    public void pause() {
    }

    @Override
    public boolean isLoaded() {
        return (mInterstitialView != null && mIsLoaded);
    }

    @Override
    public boolean isLoading() {
        return (mInterstitialView != null && mIsLoading);
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial ad) {
        mIsLoading = false;
        mIsLoaded = true;

        // Taken before notifying and reporting, so the loaded event's id carries this load's time.
        mLoadedAt = System.currentTimeMillis();
        if (mAdListener != null) {
            mAdListener.onAdLoaded();
        }
        onEvent("ad_interstitial_loaded", getBaseAttributes(ad));
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial ad, MoPubErrorCode code) {
        mIsLoading = false;
        mIsLoaded = false;

        if (mAdListener != null) {
            // The listener gets the SDK's numeric code, while the report carries both its name and
            // its number.
            mAdListener.onAdFailed(code.getIntCode());
        }

        Map<String, String> params = getBaseAttributes(ad);
        params.put("error_msg", code.toString());
        params.put("error_code", String.valueOf(code.getIntCode()));
        onEvent("ad_interstitial_failed", params);
    }

    @Override
    public void onInterstitialShown(MoPubInterstitial ad) {
        // A shown ad is used up, so show() does nothing until another load completes.
        mIsLoaded = false;
        mIsLoading = false;

        if (mAdListener != null) {
            mAdListener.onAdShown();
        }
        // The Adjust event token comes from a string resource read through the activity.
        AdjustTracker.trackEvent(mActivity.getString(R.string.ad_interstitial_impression_adjust_id));
        onEvent("ad_interstitial_impression", getBaseAttributes(ad));
    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial ad) {
        mIsLoading = false;
        mIsLoaded = false;

        if (mAdListener != null) {
            mAdListener.onAdClicked();
        }
        AdjustTracker.trackEvent(mActivity.getString(R.string.ad_interstitial_clicked_adjust_id));
        onEvent("ad_interstitial_clicked", getBaseAttributes(ad));
    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial ad) {
        mIsLoading = false;
        mIsLoaded = false;

        if (mAdListener != null) {
            mAdListener.onAdDismissed();
        }
        onEvent("ad_interstitial_closed", getBaseAttributes(ad));
    }


    @Override
    public String getScreenName() {
        return mScreenName;
    }

    @Override
    public void show() {
        // Calls on an unloaded or destroyed loader are ignored silently.
        if (isLoaded()) {
            mInterstitialView.show();
        }
    }

    @Override
    public MoPubInterstitialLoader addListener(AdEventListener listener) {
        // Only one listener is kept; a later call replaces the earlier one, and null clears it.
        mAdListener = listener;
        return this;
    }

    @Override
    public AdLoader loadAd(Lifecycle lifecycle) {
        if (lifecycle != null) {
            // Registering as an observer makes that lifecycle's ON_DESTROY call destroy() through
            // its annotation.
            lifecycle.addObserver(this);
        }

        return loadAd();
    }

    /**
     * The MoPub SDK must be initialized with an activity before it can request and display ads.
     */
    @Override
    public MoPubInterstitialLoader loadAd() {
        ContentResolver contentResolver = mActivity != null ? mActivity.getContentResolver() : null;
        // When the detector flags the device, no request is made, the flags stay as they were and
        // no callback follows.
        if (contentResolver != null && TestLabDetector.isFirebaseTestLab(contentResolver)) {
            return this;
        }

        if (MoPub.isSdkInitialized()) {
            // Flags are reset before load() so isLoaded stays false while a fresh request is in
            // flight.
            mIsLoading = true;
            mIsLoaded = false;
            mInterstitialView.setInterstitialAdListener(this);
            mInterstitialView.load();
        } else if (mActivity != null) {
            SdkConfiguration sdkConfig = new SdkConfiguration.Builder(mAdId).build();
            // The first load happens in the init callback, without marking this object as loading.
            mInterstitialView.setInterstitialAdListener(this);
            // load() runs as the initialisation-finished callback; if mActivity is null and the
            // SDK is not initialised, nothing happens at all.
            MoPub.initializeSdk(mActivity, sdkConfig, mInterstitialView::load);
        }

        return this;
    }

}
