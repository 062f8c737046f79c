/*
 * Builds the discover screen: a toolbar with a cast button, a search box, and a list of popular
 * podcasts, genres and an ad row. Clicks in the list go to DiscoverViewModel, which exposes the
 * chosen podcast or genre as LiveData. The observers here navigate, then tell both this screen's
 * view model and the activity-wide one what was picked. Each navigation first checks that the
 * discover destination is still current.
 */
package com.garvolor.casts.lib.ui.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.garvolor.casts.lib.MainActivityViewModel
import com.garvolor.casts.lib.R
import com.garvolor.casts.lib.adapters.DataBindingAdapter
import com.garvolor.casts.lib.databinding.PodcastFragmentDiscoverBinding
import com.garvolor.casts.lib.util.ViewModelFactories
import com.google.android.gms.cast.framework.CastButtonFactory

class DiscoverFragment : Fragment() {

    private val mainActivityViewModel: MainActivityViewModel by activityViewModels(
        factoryProducer = { ViewModelFactories.provideMainActivityViewModelFactory(requireContext()) }
    )

    private val discoverViewModel: DiscoverViewModel by viewModels(
        factoryProducer = { ViewModelFactories.discoverFactory(requireContext(), "__POPULAR__") }
    )

    /**
     * Set in onCreateView, and read by setupMenu and onViewCreated, so both must run after
     * inflation.
     */
    lateinit var binding: PodcastFragmentDiscoverBinding

    private fun setupMenu() {
        binding.toolbar.inflateMenu(R.menu.podcast_base_fragment_menu)
        CastButtonFactory.setUpMediaRouteButton(requireContext(), binding.toolbar.menu, R.id.media_route_menu_item)

        binding.discoverSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                if (query.isNotBlank()) {
                    // Navigating with an action the current destination does not own throws, so a
                    // submit made after leaving this screen does nothing.
                    if (findNavController().currentDestination?.id == R.id.podcast_discover) {
                        findNavController().navigate(DiscoverFragmentDirections.toSearchResults(query))
                        mainActivityViewModel.updateSearchMediaForString(query)
                    }
                }
                // Returning false lets SearchView carry out its own default handling after this
                // listener.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean = false
        })
        binding.discoverSearch.setOnQueryTextFocusChangeListener { _, hasFocus ->
            discoverViewModel.updateSearchActive(hasFocus)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PodcastFragmentDiscoverBinding.inflate(inflater)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = discoverViewModel
        setupMenu()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The ad row is tied to the fragment's lifecycle, not the view lifecycle that the
        // observers below use.
        discoverViewModel.createAdItem(requireContext(), lifecycle)
        mainActivityViewModel.updatePopularAll()

        binding.discoverItemsRecycler.adapter = DiscoverAdapter(
            DataBindingAdapter.ItemClickListener { mediaItem -> discoverViewModel.displayPodcastDetails(mediaItem) },
            DataBindingAdapter.ItemClickListener { genre -> discoverViewModel.displayGenre(genre) },
            DataBindingAdapter.ItemClickListener {
                if (findNavController().currentDestination?.id == R.id.podcast_discover) {
                    findNavController().navigate(DiscoverFragmentDirections.toPopularAll())
                }
            }
        )

        discoverViewModel.navigateToSelectedPodcast.observe(viewLifecycleOwner, {
            // If the destination check fails, displayPodcastComplete is not called here. The value
            // therefore stays set and is delivered again when a new view observes it.
            if (null != it) {
                if (findNavController().currentDestination?.id == R.id.podcast_discover) {
                    findNavController().navigate(DiscoverFragmentDirections.toPodcastDetails(it))
                    discoverViewModel.displayPodcastComplete()
                    mainActivityViewModel.updateMediaItemsFromUrl(it.mediaId)
                }
            }
        })

        discoverViewModel.navigateToSelectedGenre.observe(viewLifecycleOwner, {
            if (null != it) {
                if (findNavController().currentDestination?.id == R.id.podcast_discover) {
                    findNavController().navigate(DiscoverFragmentDirections.toGenre(it))

                    discoverViewModel.displayGenreComplete()
                    mainActivityViewModel.updateGenreMediaItemsForString(it)
                }
            }
        })

        binding.discoverFrame.setOnClickListener {
            // An empty submitted query never navigates because of the blank check above.
            // clearFocus then reports false to the focus listener, which turns search off in the
            // view model.
            binding.discoverSearch.setQuery("", true)
            binding.discoverSearch.clearFocus()
        }
    }
}
