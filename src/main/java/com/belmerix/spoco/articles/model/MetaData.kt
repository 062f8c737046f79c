/*
 * Wraps the single erpm string carried by an article's metaData JSON object, as a Parcelable
 * value.
 */
package com.belmerix.spoco.articles.model

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class MetaData(
    @Expose @SerializedName("erpm")
    val erpm: String
): Parcelable
