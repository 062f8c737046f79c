// Stand-in for Google Cast's CastContext (play-services-cast-framework): Cast needs Google Play services and a
// receiver device, neither of which exists here, so no shared instance can be had and callers fall back to the
// local player, as they do on a device without Cast.
package com.google.android.gms.cast.framework

import android.content.Context

class CastContext private constructor() {
    companion object {
        @JvmStatic
        fun getSharedInstance(context: Context): CastContext =
            throw IllegalStateException("Google Cast is not available on this device")
    }
}
