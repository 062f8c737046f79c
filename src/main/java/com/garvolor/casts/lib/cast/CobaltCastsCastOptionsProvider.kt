/*
 * Supplies the Cast framework configuration: the receiver application id, media options with the
 * media session disabled and no notification options, and stopping the receiver app when a session
 * ends. Returning null from getAdditionalSessionProviders adds no session providers beyond the
 * default.
 */
package com.garvolor.casts.lib.cast

import android.content.Context
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions

class CobaltCastsCastOptionsProvider : OptionsProvider {
    override fun getCastOptions(context: Context): CastOptions {
        return CastOptions.Builder().setReceiverApplicationId("YOUR_RECEIVER_APP_ID")
            .setCastMediaOptions(
                CastMediaOptions.Builder().setMediaSessionEnabled(false).setNotificationOptions(null).build()
            ).setStopReceiverApplicationWhenEndingSession(true).build()
    }

    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? {
        return null
    }
}
