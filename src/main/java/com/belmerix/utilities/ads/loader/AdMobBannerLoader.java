/*
 * Wraps an AdMob AdView banner. loadAd registers this object as the view's AdListener and requests
 * an ad. Each AdListener callback then forwards to the one optional AdEventListener and logs an
 * "ad_banner_*" event through ReportingHelper, built from a shared attribute map. The time stored
 * in onAdLoaded becomes part of the "id" attribute of every later event. Passing a Lifecycle to
 * loadAd registers the loader as an observer, so ON_DESTROY destroys the view; pause and resume
 * only forward to the view.
 */
package com.belmerix.utilities.ads.loader;

import android.content.ContentResolver;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.belmerix.utilities.ads.view.AdEventListener;
import com.belmerix.utilities.reporting.ReportingHelper;
import com.belmerix.utilities.reporting.TestLabDetector;

import app.ads.AdRequestFactory;
import app.ads.Logger;

import java.util.HashMap;
import java.util.Map;

public class AdMobBannerLoader extends AdListener
        implements AdLoader, LifecycleObserver {
    private final AdView mAdView;
    private final ReportingHelper mFirebaseRequests;
    private final String mUserId;
    private final String mScreenName;
    private AdEventListener mAdListener;
    private long mLoadedAt;

    /**
     * requests must be non-null because get is called on it directly; a null or empty "user_id"
     * becomes "0", so the id attribute always has a user part.
     */
    public AdMobBannerLoader(AdView mAdView,
                             ReportingHelper requests,
                             String screenName) {
        this.mAdView = mAdView;
        this.mFirebaseRequests = requests;
        String userId = mFirebaseRequests.get("user_id");
        this.mUserId =  TextUtils.isEmpty(userId) ? "0" : userId;
        this.mScreenName = screenName;
    }

    
    /**
     * Builds a fresh map on every call, so callers can add keys such as error_code without
     * affecting other events. The id joins user and load time: user "42" loaded at 1700000000000
     * gives "42-1700000000000", and before onAdLoaded has run mLoadedAt is 0, giving "42-0".
     */
    private Map<String, String> getBaseAttributes() {
        Map<String, String> params = new HashMap<>();
        params.put("aff", "AdMob");
        params.put("screen", mScreenName);
        params.put("ad_unit", mAdView.getAdUnitId());
        params.put("ad_type", "banner");
        params.put("id", String.format("%s-%s", mUserId, mLoadedAt));
        // getSimpleName is empty for anonymous classes, and in that case class_name is left out.
        String adClassName = mAdView.getClass().getSimpleName();
        if (!TextUtils.isEmpty(adClassName))
            params.put("class_name", adClassName);
        return params;

    }

    // Lifecycle events
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        // Runs on ON_DESTROY once loadAd(Lifecycle) has registered this loader as an observer; it
        // can also be called directly.
        if (mAdView != null)
            mAdView.destroy();
    }

    @Override
    public String getScreenName() {
        return mScreenName;
    }

    @Override
    public boolean isLoading() {
        // Loading state comes from the AdView itself, since this class keeps no flag of its own.
        return mAdView != null &&
                mAdView.isLoading();
    }

    @Override
    public void onAdClicked() {
        if (mAdListener != null)
            mAdListener.onClicked();
        if (mFirebaseRequests != null) {
            Map<String, String> attributes = getBaseAttributes();
            mFirebaseRequests.logEvent("ad_banner_clicked", attributes);
        }
    }

    @Override
    public void onAdClosed() {
        if (mAdListener != null)
            mAdListener.onClosed();
        if (mFirebaseRequests != null) {
            Map<String, String> attributes = getBaseAttributes();
            mFirebaseRequests.logEvent("ad_banner_closed", attributes);
        }
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError error) {
        if (mAdListener != null)
            mAdListener.onFailed(error.getCode());
        if (mFirebaseRequests != null) {
            Map<String, String> attributes = getBaseAttributes();
            // The listener receives only the numeric code, while the logged error_code is the
            // string form of the whole LoadAdError.
            attributes.put("error_code", String.valueOf(error));
            mFirebaseRequests.logEvent("ad_banner_failed", attributes);
        }
    }

    @Override
    public void onAdImpression() {
        if (mAdListener != null)
            mAdListener.onImpression();
        if (mFirebaseRequests != null) {
            Map<String, String> attributes = getBaseAttributes();
            mFirebaseRequests.logEvent("ad_banner_impression", attributes);
        }
    }

    @Override
    public void onAdLoaded() {
        // Set before notifying and logging, so the loaded event and every later event carry this
        // load's time in their id; each new load overwrites it.
        mLoadedAt = System.currentTimeMillis();
        if (mAdListener != null)
            mAdListener.onLoaded();
        if (mFirebaseRequests != null) {
            Map<String, String> attributes = getBaseAttributes();
            mFirebaseRequests.logEvent("ad_banner_loaded", attributes);
        }
    }

    @Override
    public void onAdOpened() {
        if (mAdListener != null)
            mAdListener.onOpened();
        if (mFirebaseRequests != null) {
            Map<String, String> attributes = getBaseAttributes();
            mFirebaseRequests.logEvent("ad_banner_opened", attributes);
        }
    }

    /**
     * pause and resume carry no lifecycle annotation, so the host must call them itself.
     */
    public void pause() {
        if (mAdView != null)
            mAdView.pause();
    }

    public void resume() {
        if (mAdView != null)
            mAdView.resume();
    }

    @Override
    public AdMobBannerLoader addListener(AdEventListener listener) {
        // Only one listener is held, so a second call replaces the first; returning this allows
        // chaining into loadAd.
        mAdListener = listener;
        return this;
    }

    @Override
    public AdLoader loadAd(Lifecycle lifecycle) {
        // A null lifecycle just skips registration, which leaves destroy to the caller.
        if (lifecycle != null)
            lifecycle.addObserver(this);
        return loadAd();
    }

    @Override
    public AdMobBannerLoader loadAd() {
        // With no view there is nothing to load, so the call does nothing and still returns this.
        if (mAdView == null)
            return this;
        try {
            ContentResolver resolver = mAdView.getContext().getContentResolver();
            // When TestLabDetector.isFirebaseTestLab returns true, no listener is attached and no
            // request is sent.
            if (resolver != null && TestLabDetector.isFirebaseTestLab(resolver))
                return this;
            // The listener is attached before the request so that every callback for this load
            // reaches this object.
            mAdView.setAdListener(this);
            mAdView.loadAd(AdRequestFactory.createAdRequest(null));
        }
        catch (Exception e) {
            // Any exception is logged and recorded in Crashlytics instead of being thrown, so the
            // method returns this in every case.
            Logger.log("loadAd: error loading ad, %s", e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return this;
    }
}
