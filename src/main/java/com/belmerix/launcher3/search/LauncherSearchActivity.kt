/*
 * Runs the launcher's search screen. Each text change asks SearchSuggestions for completions and
 * lists them under the query box. A submitted query, or a tapped suggestion that submits itself,
 * starts a web search. Only one suggestion request is live at a time: it is held in pending and
 * disposed on the next change and in onDestroy. Callers that start the screen pass the first
 * query, where the search came from, and whether going back should send the user home with a
 * prompt to make this the default home screen.
 */
package com.belmerix.launcher3.search

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.widget.SearchView
import com.belmerix.launcher3.search.feed.SearchFeedAdapter
import com.belmerix.launcher3.util.FirebaseRequestsActivity
import com.belmerix.spoco.SponsoredContentArticle
import com.belmerix.spoco.articles.MobileWebArticlesUtil
import com.google.gson.JsonParser
import com.home.cobalt.podcasts.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The launcher's search screen: a query box whose suggestions come from [SearchSuggestions], and
 * below it the sponsored feed (SearchFeedFragment, which this activity hosts and whose article
 * clicks it handles). A submitted query or a tapped suggestion goes to a web search.
 */
class LauncherSearchActivity : FirebaseRequestsActivity(), SearchFeedAdapter.OnArticleClickListener {
    private val suggestions = SearchSuggestions()
    private var pending: Disposable? = null
    private lateinit var suggestionsAdapter: ArrayAdapter<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing from extra is logged as an empty string.
        onEvent("search_opened", mapOf("from" to (intent.getStringExtra(EXTRA_FROM) ?: "")))
        setContentView(R.layout.activity_launcher_search)

        suggestionsAdapter = ArrayAdapter(this, android.R.layout.simple_list_item_1)
        val searchView = findViewById<SearchView>(R.id.search_view)
        findViewById<ListView>(R.id.suggestions).apply {
            adapter = suggestionsAdapter
            // setQuery with submit set to true fires onQueryTextSubmit, so a tapped suggestion
            // runs webSearch.
            setOnItemClickListener { _, _, position, _ ->
                searchView.setQuery(suggestionsAdapter.getItem(position), true)
            }
        }
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                webSearch(query)
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                suggest(newText)
                return true
            }
        })
        (intent.getStringExtra(EXTRA_QUERY) ?: intent.getStringExtra(SearchManager.QUERY))?.let {
            // Fills the box without submitting. The text change still triggers suggest, so
            // suggestions load for the starting query. EXTRA_QUERY takes priority over the
            // platform's SearchManager.QUERY.
            searchView.setQuery(it, false)
        }
    }

    /** Shows the suggestions for the query; a newer query drops the answer to an older one. */
    private fun suggest(query: String) {
        // The previous request is cancelled first, so its late answer cannot overwrite the list
        // for the newer text.
        pending?.dispose()
        if (query.isBlank()) {
            showSuggestions(emptyList())
            return
        }
        // parseSuggestions runs on the io thread because map comes before observeOn, and use
        // closes the body. For an answer ["cat", ["cats", "catalog"]] the list shows cats and
        // catalog. Any failure, including an answer of another shape, leaves the list empty and
        // hidden.
        pending = suggestions.search(query)
            .map { body -> body.use { parseSuggestions(it.string()) } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ showSuggestions(it) }, { showSuggestions(emptyList()) })
    }

    private fun showSuggestions(items: List<String>) {
        suggestionsAdapter.clear()
        suggestionsAdapter.addAll(items)
        findViewById<View>(R.id.suggestions).visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun webSearch(query: String) {
        try {
            // If no app handles ACTION_WEB_SEARCH, startActivity throws. The query then goes to a
            // web search page opened with ACTION_VIEW, where appendQueryParameter encodes it as
            // the q parameter.
            startActivity(Intent(Intent.ACTION_WEB_SEARCH).putExtra(SearchManager.QUERY, query))
        } catch (e: Exception) {
            startActivity(Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://www.google.com/search")
                .buildUpon().appendQueryParameter("q", query).build()))
        }
    }

    override fun onArticleClick(view: View, article: SponsoredContentArticle, position: Int) {
        onEvent("search_article_clicked", mapOf("position" to position.toString()))
        MobileWebArticlesUtil.openArticle(this, article.link, article.uid, getScreenName(), position, article.affiliate)
    }

    override fun onItemClicked(view: View, article: SponsoredContentArticle, position: Int) =
        onArticleClick(view, article, position)

    /**
     * The home intent is limited to this package, and the prompt's source is the from value this
     * screen was started with.
     */
    override fun onBackPressed() {
        // Opened with promptDefault: going back home asks to make this the default home screen.
        if (intent.getBooleanExtra(EXTRA_PROMPT_DEFAULT, false)) {
            startActivity(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setPackage(packageName)
                .putExtra(EXTRA_PROMPT_DEFAULT, true).putExtra(EXTRA_PROMPT_FROM, intent.getStringExtra(EXTRA_FROM)))
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Disposed here so that a late answer does not reach the adapter of a destroyed activity.
        pending?.dispose()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_QUERY = "query"
        private const val EXTRA_FROM = "from"
        private const val EXTRA_PROMPT_DEFAULT = "prompt_default"
        private const val EXTRA_PROMPT_FROM = "prompt_from"

        /** The suggestion service's answer: `[query, [suggestion, ...], ...]`. */
        private fun parseSuggestions(json: String): List<String> =
            JsonParser.parseString(json).asJsonArray[1].asJsonArray.map { it.asString }

        @JvmStatic
        fun start(context: Context, query: String?, promptDefault: Boolean, from: String) {
            // FLAG_ACTIVITY_NEW_TASK lets callers pass a context that is not an activity, such as
            // the application.
            context.startActivity(
                Intent(context, LauncherSearchActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(EXTRA_QUERY, query)
                    .putExtra(EXTRA_PROMPT_DEFAULT, promptDefault)
                    .putExtra(EXTRA_FROM, from)
            )
        }
    }
}
