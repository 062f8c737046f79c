/*
 * Lists every popular podcast and opens a podcast's show screen when one is tapped. The binding
 * gets the view model and the view lifecycle, and viewModel.podcasts feeds the adapter. A tap sets
 * a one-shot navigation event and passes the item's mediaId to the activity view model, and
 * updatePopularAll runs on that view model each time the view is created.
 */
package com.garvolor.casts.lib.ui.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.garvolor.casts.lib.MainActivityViewModel
import com.garvolor.casts.lib.R
import com.garvolor.casts.lib.adapters.DataBindingAdapter
import com.garvolor.casts.lib.adapters.MediaItemAdapter
import com.garvolor.casts.lib.databinding.PodcastFragmentPopularBinding
import com.garvolor.casts.lib.ui.podcastshow.ShowPodcastDirection
import com.garvolor.casts.lib.util.ViewModelFactories

/** Discover's "view all": every popular podcast; a tap opens its show screen. */
class PopularAllFragment : Fragment() {
    private val viewModel: PopularAllViewModel by viewModels { ViewModelFactories.popularAllFactory(requireContext()) }
    private val mainActivityViewModel: MainActivityViewModel by activityViewModels {
        ViewModelFactories.provideMainActivityViewModelFactory(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = PodcastFragmentPopularBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.toolbar.setNavigationOnClickListener { mainActivityViewModel.onBackPressed(R.id.podcast_popular_all) }
        val adapter = MediaItemAdapter(DataBindingAdapter.ItemClickListener {
            viewModel.displayPodcastDetails(it)
            mainActivityViewModel.updateMediaItemsFromUrl(it.mediaId)
        })
        binding.podcastsPopularAllRecycler.adapter = adapter
        viewModel.podcasts.observe(viewLifecycleOwner) { adapter.submitList(it) }
        viewModel.navigateToSelectedPodcast.observe(viewLifecycleOwner) { item ->
            if (item != null && findNavController().currentDestination?.id == R.id.podcast_popular_all) {
                findNavController().navigate(ShowPodcastDirection(R.id.action_show_podcast, item))
                // Clearing the event matters because a re-created view's observer receives the
                // latest value again, which would otherwise reopen the same show.
                viewModel.displayPodcastComplete()
            }
        }
        mainActivityViewModel.updatePopularAll()
        return binding.root
    }
}
