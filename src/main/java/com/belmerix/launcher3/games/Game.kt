package com.belmerix.launcher3.games

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * A game of the games API, stored in the games table. favorite and last_opened are kept on the
 * device only; ranking comes from the API and orders the list.
 */
@Entity(tableName = "games")
data class Game(
    @PrimaryKey
    @SerializedName("id")
    var id: String = "",
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("category")
    var category: String? = null,
    @SerializedName("icon")
    var icon: String? = null,
    @SerializedName("url")
    var url: String? = null,
    @ColumnInfo(name = "favorite")
    var favorite: Boolean = false,
    @ColumnInfo(name = "last_opened")
    var lastOpened: Long = 0,
    @ColumnInfo(name = "ranking")
    @SerializedName("ranking")
    var ranking: Double = 0.0
)
