/*
 * Tells collectors of the load flow whether the interstitial loaded or failed.
 */
package com.belmerix.utilities.ads.services

sealed class InterstitialEvent {
    object Loaded : InterstitialEvent()
    object Failed : InterstitialEvent()
}
