/*
 * Ad settings for one screen, read by Gson from JSON keys matching each field; @Keep stops code
 * shrinking from removing or renaming the class.
 */
package com.belmerix.utilities.ads.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ScreenConfig(
    @SerializedName("enabled") val enabled: Boolean,
    @SerializedName("eventThreshold") val eventThreshold: Int,
    @SerializedName("minNumOfSecondsBetweenDisplaying") val minNumOfSecondsBetweenDisplaying: Int

)
