// Stand-in for ExoPlayer's Cast extension (extension-cast is not served for 2.14): the listener CastPlayer calls.
package com.google.android.exoplayer2.ext.cast

interface SessionAvailabilityListener {
    fun onCastSessionAvailable()
    fun onCastSessionUnavailable()
}
