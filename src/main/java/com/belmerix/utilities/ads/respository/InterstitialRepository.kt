/*
 * Suspending contract for looking up an InterstitialEntity by tag and for saving a tag's count and
 * nullable last-shown time.
 */
package com.belmerix.utilities.ads.respository

import com.belmerix.utilities.ads.respository.entities.InterstitialEntity
import java.time.OffsetDateTime

interface InterstitialRepository {

    suspend fun findByTag(tag: String):InterstitialEntity?

    suspend fun updateLastShown(tag: String, count: Int, lastShown: OffsetDateTime?)
}
