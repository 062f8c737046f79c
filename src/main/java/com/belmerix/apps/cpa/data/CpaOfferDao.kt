/*
 * Room data-access object for the cpaOffer table, offering bulk replacing inserts, full or per-app
 * deletes, a substring search on appName and a LiveData feed of the first offers sorted by order.
 */
package com.belmerix.apps.cpa.data

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belmerix.apps.cpa.model.CpaOffer

@Dao
abstract class CpaOfferDao {

    /**
     * REPLACE deletes any existing row that clashes on appId or on the unique order index before
     * inserting, and the result holds one rowId per offer.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(offers: List<CpaOffer>): LongArray

    @Query("DELETE FROM cpaOffer")
    abstract fun deleteAll()

    @Query("DELETE FROM cpaOffer WHERE appId = :packageName")
    abstract fun deleteByAppId(packageName: String)

    @Query("SELECT * FROM cpaOffer WHERE appName LIKE '%' || :query || '%'")
    abstract fun searchByName(query: String): List<CpaOffer>

    @Query("SELECT * FROM cpaOffer ORDER BY `order` LIMIT :limit")
    abstract fun getTopOffers(limit: Int): LiveData<List<CpaOffer>>
}
