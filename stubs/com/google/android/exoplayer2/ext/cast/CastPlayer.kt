// Stand-in for ExoPlayer's CastPlayer (extension-cast is not served for 2.14). Cast cannot run here: building one
// throws, so callers keep the local player, as on a device without Cast.
package com.google.android.exoplayer2.ext.cast

import com.google.android.exoplayer2.Player
import com.google.android.gms.cast.framework.CastContext

class CastPlayer(castContext: CastContext) : Player by unavailable() {
    val isCastSessionAvailable: Boolean
        get() = false

    fun setSessionAvailabilityListener(listener: SessionAvailabilityListener?) {}
}

private fun unavailable(): Player = throw UnsupportedOperationException("Google Cast is not available on this device")
