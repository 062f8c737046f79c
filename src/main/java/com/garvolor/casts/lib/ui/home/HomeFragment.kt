package com.garvolor.casts.lib.ui.home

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
import androidx.navigation.fragment.navArgs
import com.garvolor.casts.lib.MainActivityViewModel
import com.garvolor.casts.lib.MediaItemData
import com.garvolor.casts.lib.R
import com.garvolor.casts.lib.adapters.DataBindingAdapter
import com.garvolor.casts.lib.adapters.MediaItemAdapter
import com.garvolor.casts.lib.databinding.PodcastFragmentHomeBinding
import com.garvolor.casts.lib.util.ViewModelFactories
import com.google.android.gms.cast.framework.CastButtonFactory
import com.mopub.common.MoPub
import com.mopub.common.SdkConfiguration
import com.mopub.common.logging.MoPubLog
import com.mopub.nativeads.MoPubNativeAdPositioning
import com.mopub.nativeads.MoPubRecyclerAdapter
import com.belmerix.launcher3.ext.Analytics
import com.belmerix.utilities.reporting.ReportingHelper
import app.ads.AdLoadedListener
import app.ads.AdRendererRegistry
import app.ads.MoPubAdapterFactory

class HomeFragment: Fragment() {

    companion object {
        const val SCREEN_NAME = "custom_content_home"

        @StringRes private val AD_UNIT = R.string.native_podcast_activity
    }

    // The HomeViewModel is created through the factory from ViewModelFactories, using the
    // media id passed in through the nav args.
    private val homeArgs: HomeFragmentArgs by navArgs()
    /**
     * The factory reads the nav args, so the view model can only be created once the fragment has
     * its arguments.
     */
    private val homeViewModel: HomeViewModel by viewModels {
        ViewModelFactories.homeFactory(requireContext(), homeArgs.mediaId)
    }

    // A MainActivityViewModel scoped to the activity, shared among all fragments on the activity.
    private val mainActivityViewModel: MainActivityViewModel by activityViewModels {
        ViewModelFactories.provideMainActivityViewModelFactory(requireContext())
    }

    private var nativeWrapper: MoPubRecyclerAdapter? = null
    private var homeAdapter: MediaItemAdapter? = null

    // Expose the data binding class for this fragment. From this we have access to the layout
    // and the associated variables and objects.
    lateinit var binding: PodcastFragmentHomeBinding

    private fun setupMenu() {
        binding.toolbar.inflateMenu(R.menu.podcast_base_fragment_menu)
        CastButtonFactory.setUpMediaRouteButton(requireContext(), binding.toolbar.menu, R.id.media_route_menu_item)
    }

    // Use the onCreateView method to inflate the layout and return the View associated with our
    // binding class. In addition, we set up the toolbar menu.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // inflate the binding
        binding = PodcastFragmentHomeBinding.inflate(inflater)

        // lifecycle owner set here - has data binding feature of act on livedata changes
        binding.lifecycleOwner = viewLifecycleOwner

        // the view model variable in the xml
        binding.viewModel = homeViewModel

        // clicking an item shows its details and loads its feed
        val adapter = MediaItemAdapter(DataBindingAdapter.ItemClickListener { mediaItem ->
            homeViewModel.displayPodcastDetails(mediaItem)
            // Besides showing details, the clicked item's feed URL is handed to the
            // activity-scoped model so other fragments see the loaded episodes.
            mainActivityViewModel.updateMediaItemsFromUrl(mediaItem.mediaId)
        })

        val adUnitId = getString(AD_UNIT)
        nativeWrapper?.destroy()
        nativeWrapper = MoPubAdapterFactory.create(
            requireActivity(),
            adapter,
            MoPubNativeAdPositioning.MoPubClientPositioning().addFixedPosition(1).enableRepeatingPositions(8),
            *AdRendererRegistry.renderers()
        ).apply {
            setAdLoadedListener(
                AdLoadedListener(
                    this,
                    SCREEN_NAME,
                    ReportingHelper.getInstance(requireActivity())
                )
            )

            val sdkConfiguration = SdkConfiguration.Builder(adUnitId)
                .withLogLevel(if (Analytics.isDebug(requireActivity())) MoPubLog.LogLevel.DEBUG else MoPubLog.LogLevel.NONE)
                .build()

            // Ads are attached only after SDK initialization finishes, through AdInitListener, not
            // directly here.
            MoPub.initializeSdk(
                requireContext(),
                sdkConfiguration,
                AdInitListener(this, adUnitId, this@HomeFragment)
            )
        }

        homeAdapter = adapter

        // The ad-wrapping adapter is attached when it exists; list updates still go to
        // homeAdapter, which the wrapper wraps, so ads are inserted around the submitted items.
        binding?.homePodcastsRecycler?.adapter = nativeWrapper ?: homeAdapter

        // Observe the list of podcasts.
        homeViewModel.podcasts.observe(viewLifecycleOwner, Observer { mediaItems ->
            mediaItems?.let {
                homeAdapter?.submitList(it)
            }
        })

        // Observe the selected Podcast.
        homeViewModel.navigateToSelectedPodcast.observe(viewLifecycleOwner, Observer { selectedPodcast ->
            selectedPodcast?.let {
                // need to use findNavController and navDirections
                if(findNavController().currentDestination?.id == R.id.podcast_home) {
                    // Navigation runs only while the home destination is current, so a repeated
                    // value after navigating away cannot trigger a second navigate from the wrong
                    // destination.
                    val direction = HomeFragmentDirections.actionShowPodcast(it)
                    findNavController().navigate(direction)
                    // Clearing the event after navigating stops the same podcast from navigating
                    // again when the observer re-subscribes, such as on returning to this screen.
                    homeViewModel.displayPodcastComplete()
                }
            }
        })

        // Tapping the empty state sends the user to the discover tab through the shared activity
        // model.
        binding.podcastsEmpty.setOnClickListener {
            mainActivityViewModel.goToTab(R.id.podcast_navigation_discover)
        }

        setupMenu()

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ad wrapper is released with the fragment, not the view, matching where it is kept.
        nativeWrapper?.destroy()
    }

    override fun onPause() {
        super.onPause()
        // Ads are cleared while paused and requested again in onResume with the same ad unit.
        nativeWrapper?.clearAds()
    }

    override fun onResume() {
        super.onResume()
        nativeWrapper?.refreshAds(getString(AD_UNIT))
    }
}
