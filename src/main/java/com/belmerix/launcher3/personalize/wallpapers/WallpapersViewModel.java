/*
 * Builds one Retrofit client over the app's shared HTTP client and offers three paged queries to
 * the wallpaper API, each returning LiveData wrapped in DataResult. The constructor reads the
 * client id from a string resource once. Every public method passes that id as the client_id query
 * parameter, along with the page number and page size it is given.
 */
package com.belmerix.launcher3.personalize.wallpapers;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.belmerix.launcher3.app.HttpClientInitializer;
import com.belmerix.launcher3.data.DataResult;
import com.belmerix.launcher3.data.LiveDataCallAdapterFactory;
import com.belmerix.launcher3.personalize.wallpapers.model.Collection;
import com.belmerix.launcher3.personalize.wallpapers.model.Wallpaper;
import com.home.cobalt.podcasts.R;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The wallpaper API (Unsplash): featured collections, a collection's photos and a topic's photos,
 * a page at a time. Each call is made when its LiveData is first observed.
 */
public class WallpapersViewModel extends AndroidViewModel {
    public static final String BASE_URL = "https://api.unsplash.com/";

    private final String mClientId;
    private final WallpapersApi mApi;

    public WallpapersViewModel(@NonNull Application application) {
        super(application);
        mClientId = application.getString(R.string.UNSPLASH_CLIENT_ID);
        // LiveDataCallAdapterFactory lets the interface methods return LiveData instead of Call,
        // and Gson turns the JSON bodies into Collection and Wallpaper objects.
        mApi = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(HttpClientInitializer.getHttpClient(application))
                .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(WallpapersApi.class);
    }

    /** The result's data is a List of Collection. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public LiveData<DataResult> getFeaturedCollections(int page, int perPage) {
        // The raw cast returns the same LiveData with its type arguments dropped, so callers get
        // no compile-time check of the list's element type.
        return (LiveData) mApi.getCollections(page, perPage, mClientId);
    }

    public LiveData<DataResult<List<Wallpaper>>> getWallpapers(String collectionId, int page, int perPage) {
        // For example, getWallpapers("abc", 2, 30) requests collections/abc/photos relative to the
        // base url, with page=2 and per_page=30 as query parameters.
        return mApi.getCollectionPhotos(collectionId, page, perPage, mClientId);
    }

    public LiveData<DataResult<List<Wallpaper>>> getTopicWallpapers(String topicId, int page, int perPage) {
        // Pages the same way as getWallpapers, but the id fills the topics path instead of a
        // collection's.
        return mApi.getTopicPhotos(topicId, page, perPage, mClientId);
    }

    interface WallpapersApi {
        @GET("collections/featured")
        LiveData<DataResult<List<Collection>>> getCollections(
                @Query("page") int page, @Query("per_page") int perPage, @Query("client_id") String clientId);

        @GET("collections/{id}/photos")
        LiveData<DataResult<List<Wallpaper>>> getCollectionPhotos(
                @Path("id") String collectionId, @Query("page") int page, @Query("per_page") int perPage,
                @Query("client_id") String clientId);

        @GET("topics/{id}/photos")
        LiveData<DataResult<List<Wallpaper>>> getTopicPhotos(
                @Path("id") String topicId, @Query("page") int page, @Query("per_page") int perPage,
                @Query("client_id") String clientId);
    }
}
