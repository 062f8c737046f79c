/*
 * Shows one page of articles, sorted by the order given to newInstance, in a RecyclerView whose
 * adapter is a MoPub wrapper that mixes native ads in among the rows of a
 * MobileWebArticlesAdapter. onCreate resolves the sort order, builds both adapters and starts ad
 * loading, so they exist before onCreateView attaches the wrapper to the list. onCreateView then
 * either starts an ArticlesHelper that fills the article adapter and keeps loading on scroll, or
 * shows the network error text when offline. The wrapper is released in onDestroy, and the sort
 * order is written out in onSaveInstanceState.
 */
package com.belmerix.spoco.articles.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdLoadedListener
import app.ads.MoPubAdapterFactory
import com.mopub.nativeads.MoPubNativeAdPositioning
import com.mopub.nativeads.MoPubRecyclerAdapter
import com.belmerix.launcher3.ads.AdsHelper
import com.belmerix.launcher3.util.DimensionUtils
import com.belmerix.launcher3.util.FirebaseRequestsActivity
import com.belmerix.launcher3.view.SpaceItemDecoration
import com.belmerix.spoco.R
import com.belmerix.spoco.articles.ArticlesHelper
import com.belmerix.spoco.articles.MobileWebArticlesAdapter
import com.belmerix.utilities.network.NetworkUtils
import com.belmerix.utilities.reporting.ReportingHelper

class ArticlesListFragment : Fragment() {

    companion object {
        private const val ARG_ARTICLE_SORT = "articleSort"
        /**
         * The sort order is stored as its key, which onCreate reads back with SortOrder.fromKey.
         */
        fun newInstance(sortOrder: SortOrder) = ArticlesListFragment().apply {
            arguments = bundleOf(
                ARG_ARTICLE_SORT to sortOrder.key)
        }
    }

    private lateinit var articlesAdapter: MobileWebArticlesAdapter
    private lateinit var nativeWrapper: MoPubRecyclerAdapter
    /**
     * Stays NEW when neither saved state nor arguments are present.
     */
    private var articleSort: SortOrder = SortOrder.NEW

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Saved state takes precedence over arguments; it holds the string written by
        // onSaveInstanceState, which is parsed with valueOf rather than fromKey.
        savedInstanceState?.apply {
            articleSort = SortOrder.valueOf(
                getString(ARG_ARTICLE_SORT, SortOrder.NEW.toString())
            )
        } ?: arguments?.apply {
            articleSort = SortOrder.fromKey(
                getString(ARG_ARTICLE_SORT, SortOrder.NEW.toString())
            )
        }
        val activity = requireActivity()
        articlesAdapter = MobileWebArticlesAdapter(activity)

        val articlesListTitle = getString(R.string.native_mobile_web_article_list)
        // Places ads at adapter position 2 and then every 6 positions after it, giving slots 2, 8,
        // 14 and so on.
        val adapterPositioning = MoPubNativeAdPositioning.MoPubClientPositioning()
            .addFixedPosition(2).enableRepeatingPositions(6)

        nativeWrapper = MoPubAdapterFactory.create(
            requireActivity(),
            articlesAdapter,
            adapterPositioning,
            *AdsHelper.getMediumRenderers()
        )
        // The listener takes the host's screen name, so the fragment must be hosted by a
        // FirebaseRequestsActivity or this cast throws.
        nativeWrapper.setAdLoadedListener(
            AdLoadedListener(
                nativeWrapper,
                (requireActivity() as FirebaseRequestsActivity).getScreenName(),
                ReportingHelper.getInstance(requireContext())
            )
        )
        AdsHelper.loadAds(
            this,
            nativeWrapper,
            articlesListTitle,
            false
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val root = inflater.inflate(R.layout.fragment_articles_list, container, false)
        val noNetwork = root.findViewById<TextView>(R.id.network_error)
        val articlesListRecyclerView = root.findViewById<RecyclerView>(R.id.articles_list_recycler_view)
        articlesListRecyclerView.addItemDecoration(
            SpaceItemDecoration(
                DimensionUtils.dpToPx(10)
            )
        )
        // The wrapper, not articlesAdapter, is attached, so ad slots are inserted between article
        // rows.
        articlesListRecyclerView.adapter = nativeWrapper
        when (NetworkUtils.isConnected(requireContext())) {
            true -> {
                val articlesHelper = ArticlesHelper(
                    requireActivity(),
                    articlesAdapter,
                    (requireActivity() as FirebaseRequestsActivity).getScreenName()
                ).apply {
                    featured = false
                    // The helper requests the list matching this fragment's sort key, with
                    // featured turned off.
                    pageKey = articleSort.key
                }
                // When the app runs under this package name, the helper is given a fixed category
                // and version code.
                if (requireContext().packageName == "com.belmerix.spoco") {
                    articlesHelper.category = "com.home.weather.radar"
                    articlesHelper.versionCode = 5000000
                }
                // The scroll listener is attached before refresh starts the first load, so later
                // pages can follow as the list scrolls.
                ArticlesHelper.createScrollListener(articlesHelper, articlesListRecyclerView)
                articlesHelper.refresh(15, null)
            }
            else -> noNetwork.visibility = View.VISIBLE
        }
        return root
    }

    override fun onDestroy() {
        // Frees the ad wrapper built in onCreate, so its lifetime ends with the fragment's.
        nativeWrapper.destroy()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(ARG_ARTICLE_SORT, articleSort.toString())
    }
}
