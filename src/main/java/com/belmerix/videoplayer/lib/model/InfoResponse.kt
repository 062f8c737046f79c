/*
 * Gson target for an info reply: a success flag, optional error text, and a single video read from
 * the "videos" key.
 */
package com.belmerix.videoplayer.lib.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InfoResponse(

    @SerializedName("success")
    @Expose
    val isSuccess: Boolean = false,

    @SerializedName("errorMsg")
    @Expose
    val errorMsg: String? = null,

    @SerializedName("videos")
    @Expose
    val video: Video? = null
)
