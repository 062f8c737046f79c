/*
 * Wraps a single-article response: the JSON content object becomes one MobileWebArticle, beside a
 * result id and a validFor integer.
 */
package com.belmerix.spoco.articles.model

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class MobileWebContentResponse(
    @Expose @SerializedName("resultId")
    val resultId: String,
    @Expose @SerializedName("validFor")
    val validFor: Int,
    @Expose @SerializedName("content")
    val content: MobileWebArticle
): Parcelable
