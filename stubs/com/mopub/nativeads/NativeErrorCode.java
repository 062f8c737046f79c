// Stand-in for the MoPub SDK (discontinued, not served): ads can't be served here and never fill. Only the members the app calls.
package com.mopub.nativeads;

/** Why a native ad request failed. */
public enum NativeErrorCode {
    NETWORK_NO_FILL
}
