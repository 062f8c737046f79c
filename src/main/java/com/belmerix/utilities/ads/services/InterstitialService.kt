/*
 * Defines how screens load interstitials, either directly or as an event flow, then show one
 * before running deferred code and reset its count.
 */
package com.belmerix.utilities.ads.services

import androidx.annotation.Keep
import kotlinx.coroutines.flow.Flow

@Keep
interface InterstitialService {
    fun showInterstitialAndRunBlockedCode(screenName: String, onComplete: () -> Unit)

    fun loadInterstitial(adUnitId: String, screenName: String)

    suspend fun loadInterstitialAsFlow(adUnitId: String, screenName: String): Flow<InterstitialEvent>

    suspend fun resetEventCountFor(screenName: String)
}
