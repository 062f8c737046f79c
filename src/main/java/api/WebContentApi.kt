package api

import com.belmerix.spoco.articles.model.MobileWebContentResponse
import retrofit2.http.GET
import retrofit2.http.Path

/** The article server's reader content: one article, by id or by name, as entities. */
interface WebContentApi {
    /**
     * The id form and the name form share a name; Kotlin picks one by the argument's type.
     */
    @GET("v1/content/{id}")
    suspend fun getArticle(@Path("id") id: Int): MobileWebContentResponse

    /**
     * Retrofit percent-encodes the name, so a slash in it stays inside one path segment.
     */
    @GET("v1/content/name/{name}")
    suspend fun getArticle(@Path("name") name: String): MobileWebContentResponse
}
