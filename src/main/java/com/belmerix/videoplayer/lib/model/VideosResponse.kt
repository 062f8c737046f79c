/*
 * Gson mapping of a video list reply: the JSON "items" array becomes videos, and remaining
 * defaults to zero when absent.
 */
package com.belmerix.videoplayer.lib.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VideosResponse(
        @SerializedName("remaining")
        @Expose
        val remaining: Int = 0,

        /**
         * A list of [Video].
         */
        @SerializedName("items")
        @Expose
        val videos: List<Video>? = null
)
