/*
 * Base of the video screens. It builds the MoPub client positioning for native ads in a list from
 * the two position values each subclass supplies, and reads the native ad unit from resources. It
 * also shows or hides the soft keyboard for a given view. VideoPlayerActivity is one subclass and
 * returns its own positions.
 */
package com.belmerix.videoplayer.lib.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.home.cobalt.podcasts.R;
import com.mopub.nativeads.MoPubNativeAdPositioning;
import com.belmerix.launcher3.util.FirebaseRequestsActivity;
import com.belmerix.videoplayer.lib.ui.adapter.VideoClickListener;

/**
 * Base of the video lists: their native-ad unit and positions, and the soft keyboard.
 */
public abstract class AbsVideoActivity extends FirebaseRequestsActivity implements VideoClickListener {

	abstract int getFixedAdPosition();

	abstract int getRepeatingAdPositions();

	String getNativeAdUnitId() {
		return getString(R.string.native_video_list);
	}

	/**
	 * A fresh positioning is built on every call from the subclass's current values.
	 */
	MoPubNativeAdPositioning.MoPubClientPositioning getNativeAdPositioning() {
		return new MoPubNativeAdPositioning.MoPubClientPositioning()
				.addFixedPosition(getFixedAdPosition())
				.enableRepeatingPositions(getRepeatingAdPositions());
	}

	void showSoftInput(View view) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
		}
	}

	void hideSoftInput(View view) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}
}
