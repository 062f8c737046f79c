/*
 * Gson-mapped page of breaking weather articles with paging counters; the content list is
 * nullable, so callers must handle its absence.
 */
package com.belmerix.launcher3.weather.model

import com.google.gson.annotations.SerializedName

data class BreakingWeatherResponse(
    @SerializedName("pageNumber")
    var pageNumber: Int,
    @SerializedName("pageSize")
    var pageSize: Int,
    @SerializedName("totalPages")
    var totalPages: Int,
    @SerializedName("totalElements")
    var totalElements: Int,
    @SerializedName("content")
    var content: List<BreakingWeatherArticle>?
)
