/*
 * Drives the podcast search screen: a SearchView, a toolbar with a cast button, and a result list
 * wrapped in a MoPub native-ad adapter. Non-blank submitted queries go to the activity-scoped view
 * model. Results are read from SearchViewModel.getPodcasts and submitted to the inner
 * MediaItemAdapter, and the wrapper interleaves ad slots. A tapped item is raised through
 * SearchViewModel; its observer navigates to the show, acknowledges the event, and asks the
 * activity model to load that show's items.
 */
package com.garvolor.casts.lib.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import app.ads.AdLoadedListener
import app.ads.AdRendererRegistry
import app.ads.MoPubAdapterFactory
import com.garvolor.casts.lib.MainActivityViewModel
import com.garvolor.casts.lib.R
import com.garvolor.casts.lib.adapters.DataBindingAdapter
import com.garvolor.casts.lib.adapters.MediaItemAdapter
import com.garvolor.casts.lib.databinding.PodcastFragmentSearchBinding
import com.garvolor.casts.lib.util.ViewModelFactories
import com.google.android.gms.cast.framework.CastButtonFactory
import com.mopub.common.MoPub
import com.mopub.common.SdkConfiguration
import com.mopub.common.logging.MoPubLog
import com.mopub.nativeads.MoPubNativeAdPositioning
import com.mopub.nativeads.MoPubRecyclerAdapter
import com.belmerix.launcher3.ext.Analytics
import com.belmerix.utilities.reporting.ReportingHelper

class SearchFragment : Fragment() {

    /**
     * Scoped to the host activity, so it outlives this fragment's view and is shared with any
     * fragment that also uses activityViewModels.
     */
    private val mainActivityViewModel: MainActivityViewModel by activityViewModels {
        ViewModelFactories.provideMainActivityViewModelFactory(requireContext())
    }

    private val viewModel: SearchViewModel by viewModels {
        ViewModelFactories.forSearch(requireContext(), "__SEARCH__")
    }

    private var searchAdapter: MediaItemAdapter? = null

    /**
     * Kept as a field, not per view, so onPause and onDestroy can reach the wrapper after the view
     * is gone.
     */
    private var nativeWrapper: MoPubRecyclerAdapter? = null

    private val homeArgs: SearchFragmentArgs by navArgs()

    /**
     * Assigned in onCreateView; setupMenu and every listener read it, so they must run after
     * inflation or this throws UninitializedPropertyAccessException.
     */
    lateinit var binding: PodcastFragmentSearchBinding

    private fun setupMenu() {
        binding.toolbar.inflateMenu(R.menu.podcast_base_fragment_menu)
        CastButtonFactory.setUpMediaRouteButton(
            requireContext(),
            binding.toolbar.menu,
            R.id.media_route_menu_item
        )

        binding.toolbar.setNavigationOnClickListener {
            mainActivityViewModel.onBackPressed(R.id.podcast_search)
        }

        binding.discoverSearch.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                return false
            }

            // Blank or whitespace-only queries are ignored. Both paths return false, which leaves
            // the SearchView's own submit handling in place. The return inside let exits
            // onQueryTextSubmit itself.
            override fun onQueryTextSubmit(query: String): Boolean {
                query.takeIf {
                    it.isNotBlank()
                }?.let { validQuery ->
                    viewModel.startLoading()
                    mainActivityViewModel.updateSearchMediaForString(validQuery)
                    // Dropping focus also fires the focus listener below with false, which marks
                    // search inactive.
                    binding.discoverSearch.clearFocus()
                    return false
                }
                return false
            }
        })

        // Receives false after each clearFocus call in this class.
        binding.discoverSearch.setOnQueryTextFocusChangeListener { _, hasFocus ->
            viewModel.updateSearchActive(hasFocus)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PodcastFragmentSearchBinding.inflate(inflater, container, false)
        // Uses the view lifecycle, so bound LiveData stops updating when the view is destroyed
        // even though the fragment may live on in the back stack.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // setup nativeAdapter
        val adapter = MediaItemAdapter(DataBindingAdapter.ItemClickListener {
            viewModel.displayPodcastDetails(it)
        })
        val searchTitle = getString(R.string.native_podcast_search)
        // Ad slots start at position 1 and then repeat every 8 positions: 1, 9, 17 and so on. The
        // spread operator passes the renderer array as varargs.
        val wrapper = MoPubAdapterFactory.create(
            requireActivity(),
            adapter,
            MoPubNativeAdPositioning.MoPubClientPositioning()
                .addFixedPosition(1)
                .enableRepeatingPositions(8),
            *AdRendererRegistry.renderers()
        )


        wrapper.setAdLoadedListener(
            AdLoadedListener(
                wrapper,
                SCREEN_NAME,
                ReportingHelper.getInstance(requireActivity())
            )
        )

        // Debug logging is enabled only when Analytics reports a debug build; otherwise logging is
        // off.
        val sdkConfiguration = SdkConfiguration.Builder(searchTitle)
            .withLogLevel(
                if (Analytics.isDebug(requireActivity())) MoPubLog.LogLevel.DEBUG else MoPubLog.LogLevel.NONE
            )
            .build()
        // Initialization finishes asynchronously. Until SdkInitListener attaches the renderers,
        // the wrapper has none registered.
        MoPub.initializeSdk(
            requireContext(),
            sdkConfiguration,
            SdkInitListener(wrapper, searchTitle, this)
        )

        // A fragment that returns from the back stack gets a new view. The wrapper from the
        // earlier view is destroyed here because onDestroy only reaches the latest one.
        nativeWrapper?.destroy()
        nativeWrapper = wrapper
        searchAdapter = adapter

        binding.searchRecycler.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )
        binding.discoverSearch.setQuery(homeArgs.query, false)
        binding.discoverSearch.clearFocus()

        // nativeWrapper was just set, so the wrapper always becomes the recycler's adapter.
        // searchAdapter is only the data source inside it.
        binding.searchRecycler.adapter = nativeWrapper ?: searchAdapter

        // observe view model events
        viewModel.getPodcasts().observe(viewLifecycleOwner, Observer { data ->
            data ?: return@Observer
            // Lists go to the inner adapter, and the wrapper maps positions around ad slots. Null
            // emissions are skipped.
            searchAdapter?.submitList(data)
        })

        viewModel.getNavigateToSelectedPodcast().observe(
            viewLifecycleOwner,
            Observer { mediaItemData ->

                mediaItemData?.let {
                    val navController = findNavController()
                    navController.currentDestination?.let {
                        // Navigates only while search is still the current destination. A
                        // re-emitted value seen from another destination would otherwise try an
                        // action that is not valid there.
                        if (it.id == R.id.podcast_search) {
                            navController.navigate(
                                SearchFragmentDirections.actionShowPodcast(
                                    mediaItemData
                                )
                            )

                            // Acknowledged only after navigating, so a repeated emission while on
                            // the show screen is filtered by the check above.
                            viewModel.displayPodcastComplete()
                            mainActivityViewModel.updateMediaItemsFromUrl(mediaItemData.mediaId)
                        }
                    }
                }

            })

        setupMenu()

        binding.searchFrame.setOnClickListener {
            // SearchView does not submit an empty query even with submit true, so this only clears
            // the text.
            binding.discoverSearch.setQuery("", true)
            binding.discoverSearch.clearFocus()
        }

        return binding.root
    }

    /**
     * The current wrapper is destroyed with the fragment, not with its view; each onCreateView
     * destroys the previous wrapper before assigning a new one.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Releases the ad wrapper's resources once the fragment itself is gone.
        nativeWrapper?.destroy()
    }

    override fun onPause() {
        super.onPause()
        // Removes loaded ads from the list every time the fragment pauses.
        nativeWrapper?.clearAds()
    }

    companion object {
        /**
         * Passed to AdLoadedListener for ad reporting.
         */
        const val SCREEN_NAME: String = "podcast_search"
    }
}
