// Stand-in for the Vungle SDK (not served): ads can't be served here and never fill. Only the members the app calls.
package com.vungle.warren;

public final class VungleSettings {
    private VungleSettings() {
    }

    public static final class Builder {
        public VungleSettings build() {
            return new VungleSettings();
        }
    }
}
