package com.belmerix.launcher3.api.themes.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A theme the launcher recommends: the theme app's package, its title, icon and preview images.
 * Rows are keyed by package, so one theme is stored once.
 */
@Entity(tableName = "recommended_theme")
data class RecommendedTheme(
    @PrimaryKey
    @ColumnInfo(name = "package_name")
    val packageName: String,
    val title: String?,
    @ColumnInfo(name = "icon_url")
    val iconUrl: String?,
    val previews: List<String>
)
