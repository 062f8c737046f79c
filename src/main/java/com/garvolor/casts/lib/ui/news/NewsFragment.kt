/*
 * Shows a list of media items in a RecyclerView that is wrapped by a native-ad adapter, and sends
 * clicks on items to a podcast detail screen. onCreateView inflates the binding, attaches
 * NewsViewModel to it and adds a cast button to the toolbar. onViewCreated then builds the item
 * adapter, wraps it with ad positions and starts ad SDK setup before wiring the observers. Lists
 * from NewsViewModel fill the adapter. Events from the shared activity view model and navigation
 * requests from NewsViewModel both lead to mediaItemClicked or to navigation. The ad wrapper is
 * kept in nativeWrapper so it can be destroyed when it is replaced and in onDestroy.
 */
package com.garvolor.casts.lib.ui.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.garvolor.casts.lib.MainActivityViewModel
import com.garvolor.casts.lib.MediaItemData
import com.garvolor.casts.lib.R
import com.garvolor.casts.lib.adapters.DataBindingAdapter
import com.garvolor.casts.lib.adapters.MediaItemAdapter
import com.garvolor.casts.lib.databinding.PodcastFragmentNewsBinding
import com.garvolor.casts.lib.util.ViewModelFactories
import com.google.android.gms.cast.framework.CastButtonFactory
import com.mopub.common.MoPub
import com.mopub.common.SdkConfiguration
import com.mopub.common.SdkInitializationListener
import com.mopub.common.logging.MoPubLog
import com.mopub.nativeads.MoPubNativeAdPositioning
import com.mopub.nativeads.MoPubRecyclerAdapter
import com.belmerix.launcher3.ext.Analytics
import com.belmerix.utilities.reporting.ReportingHelper
import app.ads.AdLoadedListener
import app.ads.AdRendererRegistry
import app.ads.MoPubAdapterFactory

open class NewsFragment : Fragment() {

    /**
     * Scoped to the hosting activity, so this instance and its goToMediaItem events are shared
     * with the activity and its other fragments.
     */
    private val mainActivityViewModel: MainActivityViewModel by activityViewModels {
        ViewModelFactories.provideMainActivityViewModelFactory(requireContext())
    }

    private val newsViewModel: NewsViewModel by viewModels {
        ViewModelFactories.news(requireContext())
    }

    private var newsAdapter: MediaItemAdapter? = null

    private var nativeWrapper: MoPubRecyclerAdapter? = null

    /**
     * Set in onCreateView before setupMenu runs, because setupMenu reads the toolbar through it;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: PodcastFragmentNewsBinding

    private fun setupMenu() {
        binding.toolbar.inflateMenu(R.menu.podcast_base_fragment_menu)
        CastButtonFactory.setUpMediaRouteButton(requireContext(), binding.toolbar.menu, R.id.media_route_menu_item)
    }

    /**
     * Both list clicks and goToMediaItem events end up here, so an override changes both paths.
     */
    open fun mediaItemClicked(mediaItem: MediaItemData) {
        newsViewModel.displayPodcastDetails(mediaItem)
        mainActivityViewModel.updateMediaItemsFromUrl(mediaItem.mediaId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PodcastFragmentNewsBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = newsViewModel
        setupMenu()
        return binding.root
    }

    override fun onDestroy() {
        nativeWrapper?.destroy()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = MediaItemAdapter(DataBindingAdapter.ItemClickListener {
            mediaItemClicked(it)
        })
        // AD_UNIT holds a string resource id; the resolved text is the ad unit used by both the
        // SDK configuration and attachAds.
        val adUnit = getString(AD_UNIT)

        val activity = requireActivity()
        // First ad at position 1, then one every 8 items
        val positioning = MoPubNativeAdPositioning.MoPubClientPositioning()
            .addFixedPosition(1)
            .enableRepeatingPositions(8)

        // The spread operator passes the registry's renderer array as varargs.
        val adapterWrapper = MoPubAdapterFactory.create(
            activity,
            adapter,
            positioning,
            *AdRendererRegistry.renderers()
        )
        adapterWrapper.setAdLoadedListener(
            AdLoadedListener(
                adapterWrapper, SCREEN_NAME, ReportingHelper.getInstance(requireActivity())
            )
        )

        val sdkConfig = SdkConfiguration.Builder(adUnit)
            .withLogLevel(when {
                Analytics.isDebug(requireActivity()) -> MoPubLog.LogLevel.DEBUG
                else -> MoPubLog.LogLevel.NONE
            }).build()
        // Renderers are bound to the wrapper only after SDK initialization finishes. The callback
        // does nothing if the fragment has detached by then.
        MoPub.initializeSdk(requireContext(), sdkConfig, object : SdkInitializationListener {
            override fun onInitializationFinished() {
                if (!isAdded) return
                AdRendererRegistry.attachAds(
                    requireActivity().contentResolver, adapterWrapper, adUnit
                )
            }
        })

        // Destroys a wrapper left from an earlier view of this same fragment before replacing it,
        // because onDestroy only reaches the last one.
        nativeWrapper?.destroy()
        nativeWrapper = adapterWrapper
        newsAdapter = adapter

        // nativeWrapper was just assigned, so the ad wrapper is the adapter shown; lists still go
        // to newsAdapter beneath it.
        binding.homePodcastsRecycler.adapter = nativeWrapper ?: newsAdapter

        // Observers use viewLifecycleOwner, so they are removed when the view is destroyed, even
        // though the fragment may live on.
        newsViewModel.podcasts.observe(viewLifecycleOwner, Observer {
            if (it == null) return@Observer
            newsAdapter?.submitList(it)
            // A new goToMediaItem observer is registered each time podcasts emits a non-null list.
            // getContentIfNotHandled() keeps one event from being acted on twice across those observers.
            mainActivityViewModel.goToMediaItem.observe(viewLifecycleOwner, Observer { event ->
                // Each event is handled only once
                event?.getContentIfNotHandled()?.let { url ->
                    newsViewModel.goToNewsPodcast(url) {
                        mediaItemClicked(it)
                    }
                }
            })
        })

        newsViewModel.navigateToSelectedPodcast.observe(viewLifecycleOwner, Observer {
            // The destination check stops navigate from running once the screen has left
            // podcast_news, where the action would not resolve and navigate would throw.
            // Completion is reported only after navigating.
            if (it != null && findNavController().currentDestination?.id == R.id.podcast_news) {
                findNavController().navigate(NewsFragmentDirections.actionShowPodcast(it))
                newsViewModel.displayPodcastComplete()
            }
        })

        mainActivityViewModel.updatePodcastNews()
    }

    companion object {
        /**
         * Passed to AdLoadedListener to label ad reports from this screen.
         */
        const val SCREEN_NAME = "custom_content_news"

        @StringRes
        private val AD_UNIT = R.string.native_podcast_news
    }
}
