package com.garvolor.casts.mediaplayer

/**
 * Extra of a prepare/play request: the position, in ms, the chosen episode starts from.
 */
const val EXTRA_PLAYBACK_START_POSITION_MS = "com.garvolor.casts.mediaplayer.EXTRA_PLAYBACK_START_POSITION_MS"
