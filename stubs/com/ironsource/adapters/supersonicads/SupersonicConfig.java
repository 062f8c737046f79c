// Stand-in for the IronSource SDK (not served): ads can't be served here and never fill. Only the members the app calls.
package com.ironsource.adapters.supersonicads;

/** The offerwall's settings. */
public final class SupersonicConfig {
    private static final SupersonicConfig INSTANCE = new SupersonicConfig();
    private boolean clientSideCallbacks;

    private SupersonicConfig() {
    }

    public static SupersonicConfig getConfigObj() {
        return INSTANCE;
    }

    /** Whether credits reach the app's listener rather than only the app's server. */
    public void setClientSideCallbacks(boolean clientSideCallbacks) {
        this.clientSideCallbacks = clientSideCallbacks;
    }
}
