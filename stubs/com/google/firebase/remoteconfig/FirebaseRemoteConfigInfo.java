// Stand-in for Firebase Remote Config's fetch information (firebase-config, not served here).
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfigInfo {
    private final long fetchTimeMillis;

    FirebaseRemoteConfigInfo(long fetchTimeMillis) {
        this.fetchTimeMillis = fetchTimeMillis;
    }

    public long getFetchTimeMillis() {
        return fetchTimeMillis;
    }
}
