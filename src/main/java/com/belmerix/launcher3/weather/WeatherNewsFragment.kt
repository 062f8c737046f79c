/*
 * Lists weather news articles in a paged RecyclerView that is wrapped by a MoPub adapter, which
 * inserts native ads at position 1 and then at a repeating spacing. ArticleAdapter is built in
 * onCreate and survives view recreation, while onViewCreated wires the scroll listener, the ad
 * adapter and the decorations, then loads page 1. loadPage asks BreakingWeatherViewModel for one
 * page and takes a single emitted result. It replaces or appends the items and updates
 * finishedLoading, which the EndlessScrollListener checks before asking for the next page.
 * Clicking an article opens it and logs an article-click event with its id, whether or not opening
 * succeeded.
 */
package com.belmerix.launcher3.weather

import android.content.Context
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdLoadedListener
import app.ads.Logger
import app.ads.MoPubAdapterFactory
import com.home.cobalt.podcasts.R
import com.mopub.nativeads.MoPubNativeAdPositioning
import com.mopub.nativeads.MoPubRecyclerAdapter
import com.belmerix.launcher3.ads.NativeUtil
import com.belmerix.launcher3.ext.dpToPx
import com.belmerix.launcher3.network.RequestManagerProvider
import com.belmerix.launcher3.util.FirebaseRequestsActivity
import com.belmerix.launcher3.view.EndlessScrollListener
import com.belmerix.launcher3.view.ItemClickListener
import com.belmerix.launcher3.view.SimpleAdapter
import com.belmerix.launcher3.view.SpaceItemDecoration
import com.belmerix.launcher3.weather.model.BreakingWeatherArticle
import com.belmerix.launcher3.weather.model.BreakingWeatherResponse
import com.belmerix.launcher3.weather.vm.BreakingWeatherViewModel
import com.belmerix.spoco.articles.MobileWebArticlesUtil
import com.belmerix.spoco.articles.ui.MobileWebArticleActivity
import com.belmerix.utilities.reporting.ReportingHelper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WeatherNewsFragment : Hilt_WeatherNewsFragment() {

    private var nativeAdapter: MoPubRecyclerAdapter? = null
    private val viewModel: BreakingWeatherViewModel by viewModels()
    private val affiliateName = "BreakingWeather"
    private val screenName = "weather_news"
    /**
     * Last page requested; onViewCreated resets it to 1 and the load-more callback increases it.
     */
    private var page = 1

    /**
     * The parameter shadows the page field, so the default call loads page 1 whatever the field
     * holds.
     */
    private fun loadPage(page: Int = 1) {
        val articles = viewModel.getArticles(screenName, page)
        val owner = viewLifecycleOwner
        // The observer removes itself after its first value, so each call handles one result for
        // its page.
        articles.observe(owner) {
            (it.data as BreakingWeatherResponse?)?.content?.let { items ->
                articleAdapter?.let { adapter ->
                    if (page == 1) {
                        adapter.setItems(items)
                    } else {
                        adapter.addItems(items)
                    }
                }
            }

            val response = it.data as BreakingWeatherResponse?
            finishedLoading = response == null || response.pageNumber >= response.totalPages
            progressBar?.visibility = View.GONE
            endlessScroll?.setLoading()
            articles.removeObservers(owner)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built here rather than in onViewCreated so the items outlive the fragment's view;
        // onViewCreated wraps it in a fresh ad adapter each time.
        articleAdapter = ArticleAdapter(requireActivity(), object : ItemClickListener<BreakingWeatherArticle> {
            override fun onItemClicked(view: View, article: BreakingWeatherArticle, position: Int) {
                try {
                    // An article with a postUrl opens by its URL; the id-based activity opens the
                    // others, so one click opens one screen.
                    val postUrl = article.postUrl
                    if (postUrl != null) {
                        MobileWebArticlesUtil.openArticle(requireActivity(), postUrl, article.id.toString(), screenName, position, affiliateName)
                    } else {
                        startActivity(MobileWebArticleActivity.createIdIntent(requireActivity(), article.id, screenName))
                    }
                } catch (t: Exception) {
                    Logger.log("onItemClicked: error starting mobile web activity. ${t.message}")
                } finally {
                    // Runs in finally, so the click event is sent with the article id even when
                    // opening the article threw.
                    mapOf("id" to article.id.toString()).let {
                        (requireActivity() as FirebaseRequestsActivity).onEvent(
                            WeatherActivity.EVENT_ARTICLE_CLICKED,
                            it
                        )
                    }
                }
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_weather_news, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The ad adapter belongs to the destroyed view; onViewCreated makes a new one.
        nativeAdapter?.destroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressBar = view.findViewById(R.id.progress_bar)
        view.findViewById<RecyclerView>(R.id.recycler_view)?.let { recyclerView ->
            recyclerView.addItemDecoration(SpaceItemDecoration(dpToPx(16f).toInt()))
            // Style native ad cards like the article cards
            recyclerView.addItemDecoration(object: RecyclerView.ItemDecoration() {
                override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                    parent.children.forEach { view ->
                        if (nativeAdapter?.isAd(parent.getChildLayoutPosition(view)) == true && view is CardView) {
                            view.cardElevation = dpToPx(2f)
                            view.radius = dpToPx(8f)
                        }
                    }
                }
            })
            endlessScroll = EndlessScrollListener(recyclerView, object: EndlessScrollListener.OnLoadMoreListener {
                override fun onLoadMore(): Boolean {
                    // Returning false tells the listener that no more pages will come; otherwise
                    // the next page is requested, for example page 1 becoming page 2.
                    if (finishedLoading) return false
                    page++
                    loadPage(page)
                    return true
                }
            }).also {
                recyclerView.addOnScrollListener(it)
            }
            // The spacing is derived from the article item layout, and ads repeat after that many
            // rows; the first ad sits at position 1, just after the first article.
            val adSpacing = NativeUtil.getAdSpacing(requireActivity(), R.layout.mobile_web_article_item_large)
            val settings = MoPubNativeAdPositioning.MoPubClientPositioning()
                .addFixedPosition(1).enableRepeatingPositions(adSpacing)
            // articleAdapter is set in onCreate, which runs before onViewCreated, so this is
            // normally non-null and the list shows ads mixed with articles.
            val recyclerAdapter = articleAdapter?.let {
                MoPubAdapterFactory.create(
                    requireActivity(), it,
                    settings, *NativeUtil.getMediumRenderers()).also { adapter ->
                    adapter.setAdLoadedListener(AdLoadedListener(adapter, screenName, ReportingHelper.getInstance(requireActivity())))
                    NativeUtil.attachAd(this, adapter, getString(R.string.native_weather_details), false)
                    nativeAdapter = adapter
                }
            }
            recyclerView.adapter = recyclerAdapter
        }

        // A recreated view starts again from page 1 with loading enabled, which matches the
        // replace-on-page-1 rule in loadPage.
        page = 1
        finishedLoading = false
        loadPage()
    }

    class ArticleAdapter(context: Context, listener: ItemClickListener<BreakingWeatherArticle>)
        : SimpleAdapter<BreakingWeatherArticle, ArticleAdapter.Holder>(context, RequestManagerProvider.getRequestManager(context), listener) {

        override fun onBindViewHolder(holder: Holder, item: BreakingWeatherArticle, position: Int) {
            holder.image?.let { getRequestManager().load(item.featuredImage).into(it) }
            holder.title?.text = item.title
            holder.summary?.text = item.description
        }

        override fun onCreateViewHolder(layoutInflater: LayoutInflater, viewGroup: ViewGroup, viewType: Int): Holder {
            return Holder(layoutInflater.inflate(R.layout.mobile_web_article_item_large, viewGroup, false))
        }

        class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * The views are looked up as nullable, so a layout that lacks one of them just skips
             * that field in onBindViewHolder.
             */
            internal val image = itemView.findViewById<ImageView?>(R.id.image)
            internal val title = itemView.findViewById<TextView?>(R.id.title)
            internal val summary = itemView.findViewById<TextView?>(R.id.summary)

            init {
                (itemView as? CardView)?.apply {
                    cardElevation = dpToPx(2f)
                    radius = dpToPx(8f)
                }

                // The shared item layout has a date view that this list does not fill, so it is
                // hidden.
                itemView.findViewById<TextView?>(R.id.date)?.visibility = View.GONE
            }
        }
    }

    /**
     * Set in onCreate; loadPage writes into it and the ad adapter wraps it.
     */
    var articleAdapter: ArticleAdapter? = null
    /**
     * Hidden once the first page result arrives.
     */
    var progressBar: View? = null
    /**
     * True once the last page or a null response has arrived; while true, onLoadMore requests
     * nothing.
     */
    var finishedLoading = false
    var endlessScroll: EndlessScrollListener? = null
}
