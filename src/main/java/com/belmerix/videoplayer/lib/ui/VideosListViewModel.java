/*
 * Serves the list screen's paged requests by passing the package id, version and page straight to
 * the shared API from VideosViewModel.
 */
package com.belmerix.videoplayer.lib.ui;

import android.app.Application;

import androidx.annotation.NonNull;

import com.belmerix.videoplayer.lib.model.VideosResponse;

import io.reactivex.Single;

@SuppressWarnings("WeakerAccess")
public class VideosListViewModel extends VideosViewModel {

	public VideosListViewModel(@NonNull Application application) {
		super(application);
	}

	/**
	 * Returns the API's Single unchanged; no request is sent until the caller subscribes.
	 */
	Single<VideosResponse> getVideos(String id, String version, int page) {
		return mVideosApi.getVideos(id, version, page);
	}
}
