/*
 * Holds one reward definition: title, subtitle, ad-free minutes and coin price.
 */
package com.belmerix.launcher3.offerwall.model

import androidx.annotation.Keep

@Keep
data class RemoteRewardItem(val title: String, val subtitle: String, val durationMinutes: Int, val price: Int)
