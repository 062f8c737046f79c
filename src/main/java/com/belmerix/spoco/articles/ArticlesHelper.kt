/*
 * Loads pages of articles from the mobile web API and appends them to a RecyclerView adapter.
 * loadNextPage starts an IO coroutine that calls getArticles. getArticles fetches a page, trims it
 * to the limit, then switches to the main thread to run insertArticles and update endReached. The
 * scroll callback and refresh share the isLoading, articleCount and endReached state, and
 * articleCount + 1 is sent as the page argument. createScrollListener connects a RecyclerView so
 * that scrolling triggers loads and each attempt reports back through setLoading.
 */
package com.belmerix.spoco.articles

import android.app.Activity
import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import com.belmerix.spoco.ApiProvider
import com.belmerix.spoco.articles.model.ArticlesPage
import com.belmerix.utilities.network.NetworkUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ArticlesHelper(
        private val activity: Activity,
        private val adapter: MobileWebArticlesAdapter,
        private val screenName: String) {
    /**
     * Set while a request is running. A second getArticles call that arrives meanwhile returns
     * early and only notifies the scroll listener.
     */
    private var isLoading = false
    var isPersonalized = false
    /**
     * Set once articleCount reaches the server's totalResults, after which loadNextPage refuses to
     * start requests. Only refresh clears it.
     */
    private var endReached = false
    private var scrollListener: EndlessScrollListener? = null

    var category: String? = null
    var versionCode: Int? = null
    var featured = false
    var header: MobileWebArticlesAdapter.BlankItem? = null
    var pageKey: String? = null
    var showFooter = false
    /**
     * Running total of inserted articles, excluding title, header and footer rows. It drives the
     * next page argument and the end-of-list check.
     */
    var articleCount = 0
        private set
    private var adPositions: List<Int> = emptyList()

    private fun insertArticles(items1: List<ArticlesPage.Article>?, title: String?, titleVersion: Int?) {
        if (!activity.isDestroyed && !activity.isFinishing) {
            if (items1 != null && items1.isNotEmpty()) {
                // When featured is set, every article gets 1000. Otherwise indexes 0, 4, 8 and so
                // on get 1002 and the rest get 1001, so five articles give 1002, 1001, 1001, 1001,
                // 1002.
                val items = items1.mapIndexed { index, article ->
                    if (featured) {
                        MobileWebArticlesAdapter.ArticleAdapterItem(article, screenName, 1000)
                    } else if (index % 4 == 0) {
                        MobileWebArticlesAdapter.ArticleAdapterItem(article, screenName, 1002)
                    } else {
                        MobileWebArticlesAdapter.ArticleAdapterItem(article, screenName, 1001)
                    }
                }
                if (adapter.itemCount == 0) {
                    adapter.setItems(ArrayList())
                }
                val dataStart: MutableList<MobileWebArticlesAdapter.AdapterItem> = items.toMutableList()
                if (articleCount == 0) {
                    // On the first page, move items straight into the adapter at the reserved positions
                    for ((adIndex, adPosition) in adPositions.sorted().withIndex()) {
                        if (adPosition < adapter.itemCount) {
                            adapter.addItem(adPosition, dataStart.removeAt(adIndex))
                        }
                    }
                }
                // The title goes first in this batch, after any articles already placed at
                // reserved positions.
                if (title != null) {
                    dataStart.add(0, MobileWebArticlesAdapter.TitleAdapterItem(title, titleVersion))
                }
                // Header and footer are added after each batch's articles, so every loaded page
                // brings its own.
                header?.let { dataStart.add(it) }
                if (showFooter) {
                    dataStart.add(MobileWebArticlesAdapter.ViewMoreAdapterItem())
                }
                adapter.addItems(dataStart)
                articleCount += items1.size
                "insertArticles: total articles = [$articleCount]"
            }
        }
    }

    /**
     * Resets the counters so the next request asks for page 1. Items already in the adapter are
     * not removed here.
     */
    fun refresh(amount: Int = 15, title: String? = null, titleVersion: Int? = null) {
        articleCount = 0
        endReached = false
        loadNextPage(amount, title, titleVersion)
    }

    /**
     * Returns false once the end is reached and true when a request is launched. The fetch runs
     * asynchronously, so true does not mean articles have arrived.
     */
    internal fun loadNextPage(amount: Int = 15, title: String? = null, titleVersion: Int? = null): Boolean {
        if (endReached) {
            return false
        }
        "loadNextPage: amount = [$amount]"
        CoroutineScope(Dispatchers.IO).launch {
            getArticles(articleCount + 1, amount, title, titleVersion)
        }
        return true
    }

    internal suspend fun getArticles(page: Int, limit: Int?, title: String?, titleVersion: Int?) {
        withContext(Dispatchers.IO) {
            // Even when offline or busy, setLoading is called on the main thread so the listener
            // can ask again later.
            if (!NetworkUtils.isConnected(activity) || isLoading) {
                withContext(Dispatchers.Main) {
                    scrollListener?.setLoading()
                }
                return@withContext
            }
            isLoading = true
            try {
                // When category or versionCode are unset, the package name and the installed
                // versionCode are used instead.
                val category = category ?: activity.packageName
                val categoryVersionCode = versionCode
                        ?: activity.packageManager.getPackageInfo(activity.packageName, 0).versionCode
                val appVersionName = MobileWebArticlesUtil.getAppVersionName(activity)
                val appVersionCode = MobileWebArticlesUtil.getAppVersionCode(activity)
                val network = ApiProvider.getMobileWebApi().getArticles(
                        category, categoryVersionCode, appVersionName, appVersionCode, page, isPersonalized, pageKey, screenName)

                if (network != null) {

                    if (!activity.isDestroyed && !activity.isFinishing) {

                        withContext(Dispatchers.Main) {
                            try {
                                // With 20 articles and a limit of 15, the first 15 are inserted.
                                // With 10 articles, all 10 are inserted, because coerceAtMost
                                // keeps subList within range.
                                val items1 = if (limit != null) network.articles.subList(0, limit.coerceAtMost(network.articles.size)) else network.articles
                                insertArticles(items1, title, titleVersion)
                                scrollListener?.setLoading()
                                // For example, with totalResults of 30, two pages of 15 bring
                                // articleCount to 30 and mark the end.
                                if (articleCount >= network.totalResults) {
                                    endReached = true
                                }
                            } catch (e: Exception) {
                                e.message
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                Log.w("ArticlesHelper", "getArticles failed", e)
                withContext(Dispatchers.Main) {
                    scrollListener?.setLoading()
                }
            } finally {
                // Cleared after every attempt that set it, whether that attempt succeeded or
                // threw.
                isLoading = false
            }
        }
    }

    private class ScrollLoadMoreListener(private val articlesHelper: ArticlesHelper)
        : EndlessScrollListener.LoadMoreCallback {

        override fun onLoadMore(): Boolean {
            return articlesHelper.loadNextPage()
        }
    }

    companion object {

        /**
         * Links the helper and the listener both ways. The listener calls loadNextPage on scroll,
         * and the helper keeps the listener so it can call setLoading after each attempt.
         */
        fun createScrollListener(articlesHelper: ArticlesHelper, recyclerView: RecyclerView): EndlessScrollListener {
            val listener = EndlessScrollListener(recyclerView, ScrollLoadMoreListener(articlesHelper))
            articlesHelper.scrollListener = listener
            recyclerView.addOnScrollListener(listener)
            return listener
        }
    }
}
