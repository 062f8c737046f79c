package com.belmerix.utilities.ads.respository

import app.ads.InterstitialDao
import com.belmerix.utilities.ads.respository.entities.InterstitialEntity
import java.time.OffsetDateTime

/** The interstitial counts and times kept in the Room table, one row per screen. */
class DefaultInterstitialRepository(private val dao: InterstitialDao) : InterstitialRepository {

    /**
     * This returns the stored row for the screen's tag, or null.
     */
    override suspend fun findByTag(tag: String): InterstitialEntity? = dao.findByTag(tag)

    /**
     * A whole row is written for the tag, so callers pass the full count and time, not an
     * increment.
     */
    override suspend fun updateLastShown(tag: String, count: Int, lastShown: OffsetDateTime?) =
        dao.insert(InterstitialEntity(tag, count, lastShown))
}
