/*
 * Base for the video view models. It builds one Retrofit client per instance from the
 * application's base URL, with Gson parsing, RxJava 2 call adapters and basic HTTP logging, and
 * exposes the resulting API to subclasses. The constructor does all the setup, so the API is ready
 * as soon as a subclass is created.
 */
package com.belmerix.videoplayer.lib.ui;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import util.BaseUrlProvider;
import retrofit2.converter.gson.GsonConverterFactory;
import util.VideosApi;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public abstract class VideosViewModel extends AndroidViewModel {

	/**
	 * Package-visible so that the subclasses in this package can call it; set once in the
	 * constructor.
	 */
	final VideosApi mVideosApi;

	public VideosViewModel(@NonNull Application application) {
		super(application);
		// The application must implement BaseUrlProvider; otherwise this cast throws when the view
		// model is created.
		Retrofit retrofit = new Retrofit.Builder()
				.baseUrl(((BaseUrlProvider) application).baseUrl())
				.client(getHttpClient())
				.addConverterFactory(GsonConverterFactory.create())
				.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
				.build();
		mVideosApi = retrofit.create(VideosApi.class);
	}

	private OkHttpClient getHttpClient() {
		HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
		// BASIC logs the request and response lines only, without headers or bodies.
		loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

		return new OkHttpClient.Builder()
				.addInterceptor(loggingInterceptor)
				.build();
	}
}
