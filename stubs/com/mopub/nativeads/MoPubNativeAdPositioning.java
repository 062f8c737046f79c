// Stand-in for the MoPub SDK (discontinued, not served): ads can't be served here and never fill. Only the members the app calls.
package com.mopub.nativeads;

import java.util.ArrayList;
import java.util.List;

public final class MoPubNativeAdPositioning {
    private MoPubNativeAdPositioning() {
    }

    /** Where ads would go: fixed positions, then one every n items. */
    public static final class MoPubClientPositioning {
        private final List<Integer> fixedPositions = new ArrayList<>();
        private int repeatInterval;

        public MoPubClientPositioning addFixedPosition(int position) {
            fixedPositions.add(position);
            return this;
        }

        public MoPubClientPositioning enableRepeatingPositions(int interval) {
            repeatInterval = interval;
            return this;
        }
    }
}
