/*
 * Models one page of an article-list response, where pageSize, pageNumber, totalPages and
 * totalElements describe paging and content holds that page's articles.
 */
package com.belmerix.spoco.articles.model

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Unlike the single-article wrapper, content here is a non-null list of MobileWebArticle rather
 * than one article.
 */
@Keep
@Parcelize
data class MobileWebResponse(
    @Expose @SerializedName("resultId")
    val resultId: String,
    @Expose @SerializedName("validFor")
    val validFor: Int,
    @Expose @SerializedName("pageSize")
    val pageSize: Int,
    @Expose @SerializedName("pageNumber")
    val pageNumber: Int,
    @Expose @SerializedName("totalPages")
    val totalPages: Int,
    @Expose @SerializedName("totalElements")
    val totalElements: Int,
    @Expose @SerializedName("content")
    val content: List<MobileWebArticle>
): Parcelable
