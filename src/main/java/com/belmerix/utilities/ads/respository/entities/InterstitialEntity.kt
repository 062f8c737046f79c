/*
 * Room table row keyed by event_name, so each name has exactly one row holding its count and a
 * nullable last-viewed time.
 */
package com.belmerix.utilities.ads.respository.entities

import androidx.annotation.Keep
import androidx.room.Entity
import java.time.OffsetDateTime

@Keep
@Entity(
    tableName = "table_interstitial",
    primaryKeys = ["event_name"]
)
data class InterstitialEntity(
    val event_name: String,
    val event_cnt: Int,
    val last_viewed_time: OffsetDateTime?
)
