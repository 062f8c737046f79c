/*
 * Gson-mapped breaking weather article whose JSON keys match the property names; @Keep stops
 * shrinking from removing or renaming it, and only postUrl is nullable.
 */
package com.belmerix.launcher3.weather.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BreakingWeatherArticle(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("featuredImage")
    val featuredImage: String,
    @SerializedName("postUrl")
    val postUrl: String?
)
