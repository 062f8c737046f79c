/*
 * Models one article parsed from JSON: id, name and title are non-null, while description, body
 * entities, featured image and metadata may be null.
 */
package com.belmerix.spoco.articles.model

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes nested values too, so Entity and MetaData must stay Parcelable for this class
 * to build.
 */
@Keep
@Parcelize
data class MobileWebArticle(
    @Expose @SerializedName("id")
    val id: Int,
    @Expose @SerializedName("name")
    val name: String,
    @Expose @SerializedName("title")
    val title: String,
    @Expose @SerializedName("description")
    val description: String?,
    @Expose @SerializedName("entities")
    val entities: List<Entity>?,
    @Expose @SerializedName("featuredImage")
    val featuredImage: String?,
    @Expose @SerializedName("metaData")
    val metaData: MetaData?
): Parcelable
