package util;

import com.belmerix.videoplayer.lib.model.InfoResponse;
import com.belmerix.videoplayer.lib.model.RelatedResponse;
import com.belmerix.videoplayer.lib.model.SearchResponse;
import com.belmerix.videoplayer.lib.model.VideosResponse;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The video API: a page of videos for this app, a search by words, and one video's info and
 * related videos.
 */
public interface VideosApi {

	/**
	 * Paged: each call fetches one page; appId and version go along as query parameters.
	 */
	@GET("videos")
	Single<VideosResponse> getVideos(@Query("appId") String id, @Query("version") String version, @Query("page") int page);

	/**
	 * Retrofit URL-encodes q, so the words may contain spaces.
	 */
	@GET("search")
	Single<SearchResponse> search(@Query("q") String query);

	/**
	 * Single emits either one response or an error.
	 */
	@GET("info")
	Single<InfoResponse> info(@Query("id") String id);

	@GET("related")
	Single<RelatedResponse> related(@Query("id") String id);
}
