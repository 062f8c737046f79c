package app.ads;

import com.belmerix.apps.cpa.model.CpaOffer;

/** An offered app in the launcher's all-apps list: the offer behind the icon. */
public class CpaAppInfo {
    /**
     * Final, so an entry keeps the same offer for its whole life.
     */
    public final CpaOffer icon;

    public CpaAppInfo(CpaOffer offer) {
        icon = offer;
    }
}
