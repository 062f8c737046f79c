// Stand-in for the MoPub SDK (discontinued, not served): ads can't be served here and never fill. Only the members the app calls.
package com.mopub.nativeads;

/** Draws one ad network's native ad into a layout; no ad ever reaches one here. */
public interface MoPubAdRenderer<T> {
}
