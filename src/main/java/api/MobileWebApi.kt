package api

import com.belmerix.spoco.articles.model.ArticlesPage
import retrofit2.http.GET
import retrofit2.http.Query

/** The article server's lists: one page of a category's articles in the page key's order (none: the featured ones). */
interface MobileWebApi {
    /** [page] is the 1-based position of the first article asked for. */
    @GET("v1/articles")
    suspend fun getArticles(
        @Query("category") category: String,
        @Query("catVersionCode") catVersionCode: Int,
        @Query("appVersionName") appVersionName: String?,
        @Query("appVersionCode") appVersionCode: Int,
        @Query("page") page: Int,
        @Query("personalized") personalized: Boolean,
        @Query("pageKey") pageKey: String?,
        @Query("screen") screen: String
    ): ArticlesPage?
}
