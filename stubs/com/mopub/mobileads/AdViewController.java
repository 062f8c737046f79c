// Stand-in for the MoPub SDK (discontinued, not served): ads can't be served here and never fill. Only the members the app calls.
package com.mopub.mobileads;

/** What served the current ad: no ad network ever does here. */
public class AdViewController {
    public String getBaseAdClassName() {
        return null;
    }
}
