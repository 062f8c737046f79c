// Stand-in for the Vungle SDK (not served): ads can't be served here and never fill. Only the members the app calls.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public interface InitCallback {
    void onSuccess();

    void onError(VungleException exception);

    void onAutoCacheAdAvailable(String placementId);
}
