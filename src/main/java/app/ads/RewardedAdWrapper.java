/*
 * Holds a rewarded ad, an adapter listener and an optional event listener. It hands out the load
 * and show callback objects built once in its constructor.
 */
package app.ads;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.unity3d.scar.adapter.common.com2;

public class RewardedAdWrapper {
    private AdEventListener adEventListener;
    private RewardedAdCallback callback;
    private com2 adapterListener;
    private RewardedAdLoadCallback loadCallback;
    private RewardedAd rewardedAd;

    public RewardedAdWrapper(RewardedAd rewardedAd, com2 adapterListener) {
        this.loadCallback = new RewardedAdLoadCallback() {

        };

        this.callback = new RewardedAdCallback() {

        };
        this.rewardedAd = rewardedAd;
        this.adapterListener = adapterListener;
    }

    /**
     * Returns the same instance on every call.
     */
    public RewardedAdCallback getCallback() {
        return callback;
    }

    /**
     * Returns the load callback created in the constructor; the same object is returned each time.
     */
    public RewardedAdLoadCallback getLoadCallback() {
        return loadCallback;
    }

    /**
     * Each call replaces the previously set listener.
     */
    public void setAdEventListener(AdEventListener adEventListener) {
        this.adEventListener = adEventListener;
    }
}
