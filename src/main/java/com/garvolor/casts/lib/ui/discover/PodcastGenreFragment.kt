/*
 * Shows the podcasts of one genre in a RecyclerView, with native ads mixed into the list.
 * onCreateView builds the binding and the item adapter, then wraps that adapter in a MoPub ad
 * adapter. It starts MoPub SDK initialization and observes the genre view model's podcast list and
 * navigation events. List updates go to the inner MediaItemAdapter, while the RecyclerView shows
 * the ad wrapper. Ads are cleared on pause and the wrapper is destroyed on fragment destroy.
 */
package com.garvolor.casts.lib.ui.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.garvolor.casts.lib.MainActivityViewModel
import com.garvolor.casts.lib.R
import com.garvolor.casts.lib.adapters.DataBindingAdapter
import com.garvolor.casts.lib.adapters.MediaItemAdapter
import com.garvolor.casts.lib.databinding.PodcastFragmentGenreBinding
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

class PodcastGenreFragment : Fragment() {
    companion object {
        const val SCREEN_NAME = "podcast_genre"
    }

    lateinit var binding: PodcastFragmentGenreBinding
    private val mainActivityViewModel: MainActivityViewModel by activityViewModels(
        factoryProducer = { ViewModelFactories.provideMainActivityViewModelFactory(requireContext()) })

    /**
     * Scoped to this fragment. The factory reads selectedGenre from the navigation arguments, so
     * requireArguments throws if the fragment is created without arguments.
     */
    private val genreViewModel: GenreViewModel by viewModels(
        factoryProducer = { ViewModelFactories.genreFactory(requireContext(), "__GENRE__",
            PodcastGenreFragmentArgs.fromBundle(requireArguments()).selectedGenre) })
    private var genreAdapter: MediaItemAdapter? = null
    private var nativeWrapper: MoPubRecyclerAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PodcastFragmentGenreBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = genreViewModel
        // Item clicks go to the view model rather than navigating directly; the
        // navigateToSelectedPodcast observer below performs the navigation.
        genreAdapter = MediaItemAdapter(DataBindingAdapter.ItemClickListener { genreViewModel.displayPodcastDetails(it) })
        // initialize the MoPub Ad
        val adPositioning = MoPubNativeAdPositioning.MoPubClientPositioning()
            .addFixedPosition(1)
            .enableRepeatingPositions(8)

        // genreAdapter is assigned just above, so the non-null assertion holds at this point.
        val adapter = MoPubAdapterFactory.create(requireActivity(),
            genreAdapter!!,
            adPositioning,
            *AdRendererRegistry.renderers())

        val nativeID = getString(R.string.native_podcast_genre)
        val adLoadedListener = AdLoadedListener(adapter, "podcast_genre", ReportingHelper.getInstance(requireActivity()))
        adapter.setAdLoadedListener(adLoadedListener)
        // initialize the MoPub SDK
        val configBuilder = SdkConfiguration.Builder(nativeID)
            .withLogLevel(if (Analytics.isDebug(requireActivity())) MoPubLog.LogLevel.DEBUG else MoPubLog.LogLevel.NONE)
            .build()
        MoPub.initializeSdk(requireContext(), configBuilder, object : SdkInitializationListener {
            override fun onInitializationFinished() {
                // Renderers are attached only after SDK initialization finishes; nothing is
                // attached if the fragment has been detached by then.
                val host = activity ?: return
                AdRendererRegistry.attachAds(host.contentResolver, adapter, nativeID)
            }
        })
        // onCreateView can run again on the same fragment instance when its view is recreated, so
        // the wrapper from the previous view is destroyed before it is replaced.
        nativeWrapper?.destroy()
        nativeWrapper = adapter

        // nativeWrapper was assigned on the previous line, so the RecyclerView gets the ad
        // wrapper, not the bare genreAdapter.
        binding.podcastGenreRecycler.adapter = nativeWrapper ?: genreAdapter
        genreViewModel.podcasts.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // A null list is ignored, which leaves the items already shown in place.
                genreAdapter?.submitList(it)
            }
        })

        genreViewModel.navigateToSelectedPodcast.observe(viewLifecycleOwner, Observer {
            it?.let {
                val navController = findNavController()
                // Navigation runs only while this screen is the current destination. A repeated
                // emission after leaving this screen therefore does not navigate a second time.
                if (navController.currentDestination?.id == R.id.podcast_genre) {
                    navController.navigate(DiscoverFragmentDirections.actionShowPodcastDetails(it))
                    genreViewModel.displayPodcastComplete()
                    mainActivityViewModel.updateMediaItemsFromUrl(it.mediaId)
                }
            }
        })
        setupMenu()
        return binding.root
    }

    /**
     * Releases the ad wrapper when the fragment itself is destroyed, not only when its view is.
     */
    override fun onDestroy() {
        super.onDestroy()
        nativeWrapper?.destroy()
    }

    override fun onPause() {
        super.onPause()
        // Ads shown in the wrapper are cleared whenever the fragment leaves the foreground.
        nativeWrapper?.clearAds()
    }

    /**
     * Reads binding.toolbar, so it must run after binding is inflated in onCreateView.
     */
    private fun setupMenu() {
        binding.toolbar.inflateMenu(R.menu.podcast_base_fragment_menu)
        CastButtonFactory.setUpMediaRouteButton(requireContext(),
            binding.toolbar.menu,
            R.id.media_route_menu_item)
        // Back presses go through the shared activity view model, which is passed this
        // destination's id.
        binding.toolbar.setNavigationOnClickListener {
            mainActivityViewModel.onBackPressed(R.id.podcast_genre)
        }
    }

}
