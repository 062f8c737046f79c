/*
 * Passes a search query to the shared API client from VideosViewModel and returns the response as
 * a Single for the search screen to subscribe to.
 */
package com.belmerix.videoplayer.lib.ui;

import android.app.Application;

import androidx.annotation.NonNull;

import com.belmerix.videoplayer.lib.model.SearchResponse;

import io.reactivex.Single;

@SuppressWarnings("WeakerAccess")
public class VideosSearchViewModel extends VideosViewModel {

	public VideosSearchViewModel(@NonNull Application application) {
		super(application);
	}

	Single<SearchResponse> searchVideos(String query) {
		return mVideosApi.search(query);
	}
}
