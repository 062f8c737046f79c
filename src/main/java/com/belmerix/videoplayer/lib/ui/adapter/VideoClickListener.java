/*
 * Receives a tapped video together with its position in the list.
 */
package com.belmerix.videoplayer.lib.ui.adapter;

import com.belmerix.videoplayer.lib.model.Video;

public interface VideoClickListener {
	void onVideoClick(int position, Video item);
}
