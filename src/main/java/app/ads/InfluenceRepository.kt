/*
 * Declares a storage contract for influence entries, outcome events, notification ids and cached
 * strings, which are read through getInfluences and the notificationIds property and changed by
 * the remaining methods.
 */
package app.ads

import com.onesignal.influence.domain.aux
import com.onesignal.r1

interface InfluenceRepository {
    fun getInfluences(): List<InfluenceEntry>
    fun updateInfluences(which: String, newInfluences: List<aux>): List<aux>
    fun saveInfluence(influenceEntry: InfluenceEntry)
    fun saveOutcomeEvent(outcomeId: String, weight: Int, influenceEntry: InfluenceEntry, outcomeEvent: r1)
    fun saveNotificationIds(notificationIds: Set<String>)
    val notificationIds: Set<String>
    fun clearInfluence(influenceEntry: InfluenceEntry)
    fun removeInfluence(influenceEntry: InfluenceEntry)
    fun cacheString(key: String, value: String)
}
