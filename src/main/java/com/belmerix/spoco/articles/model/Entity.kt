/*
 * Holds one typed block of an article body as read from JSON, with a type string and optional text
 * or list of strings.
 */
package com.belmerix.spoco.articles.model

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Keep stops code shrinking from renaming these fields, which Gson fills by their names.
 */
@Keep
@Parcelize
data class Entity(
    @Expose @SerializedName("type")
    val type: String,
    @Expose @SerializedName("content")
    val content: String?,
    @Expose @SerializedName("listContent")
    val listContent: List<String>?
): Parcelable
