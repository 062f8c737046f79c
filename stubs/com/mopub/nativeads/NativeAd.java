// Stand-in for the MoPub SDK (discontinued, not served): ads can't be served here and never fill. Only the members the app calls.
package com.mopub.nativeads;

/** A loaded native ad; none is ever made here. */
public final class NativeAd {
    private NativeAd() {
    }
}
