/*
 * Shows one topic's news feed in a list with native ads mixed in, and opens an article screen when
 * an entry is tapped. onCreate reads the topic, and onCreateView builds the article adapter and
 * wraps it in an ad-placing adapter. onViewCreated gives the list the wrapper and observes the
 * activity-scoped view model's feed for the topic, pushing the entries into the inner adapter. The
 * ad wrapper is released in onDestroyView.
 */
package com.belmerix.launcher3.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdLoadedListener
import app.ads.EntryExtractor
import app.ads.Logger
import app.ads.MoPubAdapterFactory
import com.home.cobalt.podcasts.R
import com.mopub.nativeads.MoPubNativeAdPositioning
import com.mopub.nativeads.MoPubRecyclerAdapter
import com.rometools.rome.feed.synd.SyndEntry
import com.belmerix.launcher3.ads.AdsHelper
import com.belmerix.launcher3.ext.dpToPx
import com.belmerix.launcher3.news.model.TopStoriesArticle
import com.belmerix.launcher3.util.FirebaseRequestsActivity
import com.belmerix.launcher3.view.ItemClickListener
import com.belmerix.launcher3.view.SpaceItemDecoration
import com.belmerix.utilities.reporting.ReportingHelper

class TopStoriesFragment : Fragment(), ItemClickListener<SyndEntry> {

    /**
     * activityViewModels shares one view model with the host activity and its other fragments, so
     * it outlives this fragment's view.
     */
    private val viewModel: TopStoriesViewModel by activityViewModels()

    private var adapter: TopStoriesAdapter? = null
    /**
     * The list displays this wrapper, while items are set on the inner adapter kept in the field
     * above.
     */
    private var nativeWrapper: MoPubRecyclerAdapter? = null
    private var topic: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state takes precedence over arguments, so a restored fragment keeps the topic it
        // saved; the topic stays null if neither bundle holds it.
        topic = savedInstanceState?.getString(EXTRA_TOPIC) ?: arguments?.getString(EXTRA_TOPIC)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val topStoriesAdapter = TopStoriesAdapter(requireActivity(), this)

        // The first ad goes at position 1, after the first article; the repeat interval passed is
        // twice the value AdsHelper reports for the large article layout.
        val moPubPositioning: MoPubNativeAdPositioning.MoPubClientPositioning =
            MoPubNativeAdPositioning.MoPubClientPositioning()
                .addFixedPosition(1)
                .enableRepeatingPositions(
                    AdsHelper.getLayoutHeight(
                        requireActivity(),
                        R.layout.fragment_top_stories_item_article_large
                    ) * 2
                )

        val nativeAdapter = MoPubAdapterFactory.create(
            requireActivity(),
            topStoriesAdapter,
            moPubPositioning,
            *AdsHelper.getMediumRenderers()
        )

        // The unit id carries the topic; for example, "world" gives "top_stories_world", and a
        // null topic becomes "null" in the template.
        val adUnitId = "top_stories_$topic"
        val reportingHelper = ReportingHelper.getInstance(requireActivity())
        nativeAdapter.setAdLoadedListener(AdLoadedListener(nativeAdapter, adUnitId, reportingHelper))

        AdsHelper.setupAds(this, nativeAdapter, getString(R.string.native_news_view), false)
        nativeWrapper = nativeAdapter
        adapter = topStoriesAdapter

        // Both adapter fields are set before the view exists, so onViewCreated can attach
        // nativeWrapper.
        return inflater.inflate(R.layout.fragment_top_stories, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The wrapper is tied to the view and a new one is built on the next onCreateView.
        nativeWrapper?.destroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(EXTRA_TOPIC, topic)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list id comes from the common library's resources, not this module's R.
        view.findViewById<RecyclerView>(com.belmerix.common_library.R.id.recycler_view).let {
            it.addItemDecoration(SpaceItemDecoration(dpToPx(16f).toInt()))
            it.adapter = nativeWrapper
        }

        // With no topic, nothing is observed and no feed is requested.
        topic?.let {
            // Each getTopStories call starts a new request, so every view creation fetches again;
            // observing on viewLifecycleOwner stops delivery once the view is gone.
            viewModel.getTopStories(it).observe(viewLifecycleOwner, Observer { result ->
                view.findViewById<View>(R.id.progress_bar)?.visibility = View.GONE
                if (result.isSuccess) {
                    // A success carrying null leaves the list unchanged.
                    result.getOrNull()?.let { feed ->
                        adapter?.setItems(feed.entries)
                    }
                    return@Observer
                }

                // On failure the message is logged and the empty view is shown, and the list keeps
                // whatever it held.
                Logger.log("onViewCreated: error. ${result.exceptionOrNull()?.message ?: "unknown error"}")

                view.findViewById<View>(R.id.empty)?.visibility = View.VISIBLE
            })
        }
    }

    override fun onItemClicked(v: View, item: SyndEntry, position: Int) {
        // The cast requires the host to be a FirebaseRequestsActivity; any other host throws
        // ClassCastException.
        TopStoryActivity.start(
            requireActivity() as FirebaseRequestsActivity,
            TopStoriesArticle("internal").apply {
                link = EntryExtractor.link(item)
                source = EntryExtractor.source(item)
                title = EntryExtractor.title(item)
                body = EntryExtractor.body(item)
                image = EntryExtractor.image(item, requireActivity())
            })
    }

    companion object {
        const val EXTRA_TOPIC = "topic"
        /**
         * The topic stored in arguments here is what onCreate reads when there is no saved state.
         */
        fun newInstance(topic: String) = TopStoriesFragment().apply {
            arguments = Bundle().apply {
                putString(EXTRA_TOPIC, topic)
            }
        }
    }
}
