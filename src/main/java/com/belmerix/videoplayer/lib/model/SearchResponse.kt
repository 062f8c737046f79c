/*
 * Gson target for a search reply, holding a success flag, optional error text and a nullable list
 * of videos.
 */
package com.belmerix.videoplayer.lib.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SearchResponse(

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
