// Stand-in for ExoPlayer's CastPlayer (extension-cast is not served for 2.14). Cast cannot run here: the stand-in
// CastContext never yields an instance, so no CastPlayer is built; if one were, it has no session and refuses play.
package com.google.android.exoplayer2.ext.cast

import com.google.android.exoplayer2.Player
import com.google.android.gms.cast.framework.CastContext

class CastPlayer(castContext: CastContext) : Player by unavailable() {
    val isCastSessionAvailable: Boolean
        get() = false

    fun setSessionAvailabilityListener(listener: SessionAvailabilityListener?) {}
}

private fun unavailable(): Player = throw UnsupportedOperationException("Google Cast is not available on this device")
