/*
 * Holds a share screen's settings: Unsplash collection, ad unit and screen name, app link,
 * message, and impression and click tracking tokens.
 */
package com.belmerix.common_library.share.data

import com.belmerix.common_library.share.data.enums.UnsplashCollection

sealed class ShareInfo {

    abstract val collectionTopic: UnsplashCollection

    abstract val adUnitId: String

    abstract val adScreenName: String

    abstract val appUrl: String

    abstract val message: String

    abstract val adjustImpressionToken: String

    abstract val adjustClickToken: String
}
