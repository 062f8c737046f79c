/*
 * Declares a two-method contract: pause whatever is playing, and release what the player holds.
 */
package com.belmerix.videoplayer.lib.ui;

public interface PlaybackControl {
	void pausePlayback();
	void release();
}
