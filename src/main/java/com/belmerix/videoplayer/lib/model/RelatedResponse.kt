/*
 * Gson target for a related-videos reply; fields default to false, null error text and a null
 * list.
 */
package com.belmerix.videoplayer.lib.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RelatedResponse(

    @SerializedName("success")
    @Expose
    val isSuccess: Boolean = false,

    @SerializedName("errorMsg")
    @Expose
    val errorMsg: String? = null,

    @SerializedName("videos")
    @Expose
    val videos: List<Video>? = null
)
