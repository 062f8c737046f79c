/*
 * Wraps a MoPub banner view. loadAd initializes the MoPub SDK with the view's ad unit id if
 * needed, asks for loadAd to run again once that finishes, and then attaches this object as the
 * banner listener and loads. Banner callbacks forward to the optional AdEventListener and log
 * "ad_banner_*" events; clicks and loads also send an Adjust event whose token is read from string
 * resources. A load also logs an impression event, because this listener has no separate
 * impression callback. pause and resume switch autorefresh rather than pausing the view.
 */
package com.belmerix.utilities.ads.loader;

import android.content.ContentResolver;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.belmerix.utilities.ads.R;
import com.belmerix.utilities.ads.view.AdEventListener;
import com.belmerix.utilities.reporting.ReportingHelper;
import com.belmerix.utilities.reporting.TestLabDetector;

import app.ads.AdjustTracker;
import app.ads.Logger;

import java.util.HashMap;
import java.util.Map;

public class MoPubBannerLoader implements AdLoader, MoPubView.BannerAdListener, LifecycleObserver {
    private final MoPubView mAdView;
    private final ReportingHelper mFirebaseRequests;
    private final String mUserId;
    private final String mScreenName;
    private AdEventListener mAdListener;
    /**
     * True from the moment a load is requested until onBannerLoaded or onBannerFailed clears it.
     */
    private boolean mIsLoading;
    private long mLoadedAt;

    /**
     * firebaseRequests must be non-null because get is called on it directly; a null or empty
     * "user_id" becomes "0".
     */
    public MoPubBannerLoader(MoPubView adView,
                             ReportingHelper firebaseRequests,
                             String screenName) {
        this.mAdView = adView;
        this.mFirebaseRequests = firebaseRequests;
        String userId = mFirebaseRequests.get("user_id");
        this.mUserId =  TextUtils.isEmpty(userId) ? "0" : userId;
        this.mScreenName = screenName;
    }

    /**
     * Returns a new map on each call. The id joins user and load time, for example
     * "42-1700000000000", or "42-0" before any load.
     */
    private Map<String, String> getBaseAttributes() {
        Map<String, String> params = new HashMap<>();
        params.put("aff", "MoPub");
        params.put("screen", mScreenName);
        params.put("ad_unit", mAdView.getAdUnitId());
        params.put("ad_type", "banner");
        params.put("id", String.format("%s-%s", mUserId, mLoadedAt));
        // class_name is taken from the view's base ad class name and added only when that name is
        // non-empty.
        String adClassName = mAdView.getBaseAdClassName();
        if (adClassName != null && !TextUtils.isEmpty(adClassName))
            params.put("class_name", adClassName);
        return params;
    }

    // Lifecycle events
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        // Runs on ON_DESTROY once loadAd(Lifecycle) has registered this loader, and it can also be
        // called directly.
        if (mAdView != null)
            mAdView.destroy();
    }

    @Override
    public String getScreenName() {
        return mScreenName;
    }

    @Override
    public boolean isLoading() {
        return mAdView != null &&
                mIsLoading;
    }

    // MoPubView.BannerAdListener
    @Override
    public void onBannerClicked(MoPubView banner) {
        if (mAdListener != null)
            mAdListener.onClicked();
        if (mFirebaseRequests != null) {
            Map<String, String> attributes = getBaseAttributes();
            // The Adjust event is sent inside the reporting check, so it is skipped whenever
            // mFirebaseRequests is null.
            AdjustTracker.trackEvent(mAdView.getContext().getString(R.string.ad_banner_clicked_adjust_id));
            mFirebaseRequests.logEvent("ad_banner_clicked", attributes);
        }
    }

    @Override
    public void onBannerCollapsed(MoPubView banner) {
        if (mAdListener != null)
            mAdListener.onClosed();
        if (mFirebaseRequests != null) {
            Map<String, String> attributes = getBaseAttributes();
            mFirebaseRequests.logEvent("ad_banner_closed", attributes);
        }
    }

    @Override
    public void onBannerExpanded(MoPubView banner) {
        if (mAdListener != null)
            mAdListener.onOpened();
        if (mFirebaseRequests != null) {
            Map<String, String> attributes = getBaseAttributes();
            mFirebaseRequests.logEvent("ad_banner_opened", attributes);
        }
    }

    @Override
    public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
        // Clearing the flag here ends the loading state even though no banner arrived.
        mIsLoading = false;
        if (mAdListener != null)
            mAdListener.onFailed(errorCode.getIntCode());
        if (mFirebaseRequests != null) {
            Map<String, String> attributes = getBaseAttributes();
            attributes.put("error_code", String.valueOf(errorCode));
            mFirebaseRequests.logEvent("ad_banner_failed", attributes);
        }
    }

    @Override
    public void onBannerLoaded(@NonNull MoPubView banner) {
        mIsLoading = false;
        // Stored before logging, so both events below share this load's id.
        mLoadedAt = System.currentTimeMillis();
        if (mAdListener != null)
            mAdListener.onLoaded();
        if (mFirebaseRequests != null) {
            Map<String, String> attributes = getBaseAttributes();
            AdjustTracker.trackEvent(mAdView.getContext().getString(R.string.ad_banner_impression_adjust_id));
            mFirebaseRequests.logEvent("ad_banner_loaded", attributes);
            // The same attribute map is logged twice, once as loaded and once as impression, so
            // the two events carry identical attributes.
            mFirebaseRequests.logEvent("ad_banner_impression", attributes);
        }
    }

    /**
     * Only autorefresh is switched off; the view stays alive, and resume switches autorefresh back
     * on. Neither is tied to the lifecycle, so the host must call them.
     */
    public void pause() {
        if (mAdView != null)
            mAdView.setAutorefreshEnabled(false);
    }

    public void resume() {
        if (mAdView != null)
            mAdView.setAutorefreshEnabled(true);
    }

    @Override
    public MoPubBannerLoader addListener(AdEventListener listener) {
        // Only one listener is held, and a later call replaces it.
        mAdListener = listener;
        return this;
    }

    @Override
    public AdLoader loadAd(Lifecycle lifecycle) {
        if (lifecycle != null)
            lifecycle.addObserver(this);
        // A null lifecycle skips registration, which leaves destroy to the caller.
        return loadAd();
    }

    @Override
    public MoPubBannerLoader loadAd() {
        if (mAdView == null)
            return this;
        try {
            ContentResolver resolver = mAdView.getContext().getContentResolver();
            // When TestLabDetector.isFirebaseTestLab returns true, nothing is initialized or
            // loaded.
            if (resolver != null && TestLabDetector.isFirebaseTestLab(resolver))
                return this;

            if (MoPub.isSdkInitialized()) {
                // The flag is set before the request so isLoading already reports true while the
                // banner is being fetched.
                mIsLoading = true;
                mAdView.setBannerAdListener(this);
                mAdView.loadAd();
            }
            else {
                String adUnitId = mAdView.getAdUnitId();
                // Initialize the MoPub SDK.
                SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(adUnitId).build();
                // Initialization completes asynchronously and then calls loadAd again; that second
                // call repeats the test-lab check and takes the load branch once
                // MoPub.isSdkInitialized reports true.
                MoPub.initializeSdk(mAdView.getContext(), sdkConfiguration, this::loadAd);
            }
        }
        catch (Exception e) {
            // Exceptions are logged and recorded in Crashlytics rather than thrown, so the method
            // always returns this.
            Logger.log("loadAd: error loading ad, %s", e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return this;
    }
}
