package com.belmerix.launcher3.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.mopub.nativeads.MoPubRecyclerAdapter;

/**
 * Native ads in the app's lists. The ad SDK's ads never fill here, so lists show their own rows only.
 */
public final class AdsHelper {
    private AdsHelper() {
    }

    /** The renderers for medium native ads; none are available. */
    public static Object[] getMediumRenderers() {
        return new Object[0];
    }

    /** The measured height in pixels of the given row layout. */
    public static int getLayoutHeight(Context context, int layoutId) {
        View view = LayoutInflater.from(context).inflate(layoutId, null, false);
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return view.getMeasuredHeight();
    }

    /** Starts loading ads into the list's ad wrapper for the fragment's screen. */
    public static void setupAds(Fragment fragment, MoPubRecyclerAdapter adapter, String adUnitId, boolean refresh) {
        if (refresh) {
            adapter.refreshAds(adUnitId);
        } else {
            adapter.loadAds(adUnitId);
        }
    }
}
