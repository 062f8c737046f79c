package com.belmerix.spoco;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body sent as JSON; Keep protects the field names Gson serializes.
 */
@Keep
public class SponsoredContentRequest {
    @SerializedName("deviceId")
    @Expose
    public final String deviceId;

    @SerializedName("userClass")
    @Expose
    public final String userClass;

    @SerializedName("screenName")
    @Expose
    public final String screenName;

    @SerializedName("packageName")
    @Expose
    public final String packageName;

    @SerializedName("versionCode")
    @Expose
    public final int versionCode;

    /**
     * An empty string, together with startFrom 0, marks a request for the first result set.
     */
    @SerializedName("resultId")
    @Expose
    public final String resultId;

    /**
     * Offset into the result set named by resultId, used to get the next page.
     */
    @SerializedName("startFrom")
    @Expose
    public final int startFrom;

    /**
     * Used to fetch the first sponsored content results for the current device.
     *
     * @param deviceId
     * @param userClass
     * @param screenName
     * @param packageName
     * @param versionCode
     */
    public SponsoredContentRequest(final String deviceId,
                                   final String userClass,
                                   final String screenName,
                                   final String packageName,
                                   final int versionCode) {
        this.deviceId = deviceId;
        this.userClass = userClass;
        this.screenName = screenName;
        this.packageName = packageName;
        this.versionCode = versionCode;
        // Fixed values so a first-page request never carries paging state.
        this.resultId = "";
        this.startFrom = 0;
    }

    /**
     * Used to get the next sponsored content result set for the current device.
     *
     * @param deviceId
     * @param userClass
     * @param screenName
     * @param packageName
     * @param versionCode
     * @param resultId
     * @param startFrom
     */
    public SponsoredContentRequest(final String deviceId,
                                   final String userClass,
                                   final String screenName,
                                   final String packageName,
                                   final int versionCode,
                                   final String resultId,
                                   final int startFrom) {
        this.deviceId = deviceId;
        this.userClass = userClass;
        this.screenName = screenName;
        this.packageName = packageName;
        this.versionCode = versionCode;
        this.resultId = resultId;
        this.startFrom = startFrom;
    }
}
