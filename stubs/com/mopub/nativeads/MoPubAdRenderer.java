// Stand-in for the MoPub SDK (discontinued, not served): ads can't be served here and never fill. Only the members the app calls.
package com.mopub.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** Makes the view an ad of one network is shown in. */
public interface MoPubAdRenderer<T> {
    View createAdView(Context context, ViewGroup parent);
}
