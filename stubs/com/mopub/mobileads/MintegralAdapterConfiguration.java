// Stand-in for the MoPub SDK (discontinued, not served): ads can't be served here and never fill. Only the members the app calls.
package com.mopub.mobileads;

/** The mediation adapter for this network; the SDK configuration names it by class. */
public class MintegralAdapterConfiguration {
}
