/*
 * Builds the show screen from the podcast in its navigation arguments, using a fragment-scoped
 * PodcastShowViewModel for the list and an activity-scoped MainActivityViewModel for back
 * navigation. Taps from the adapter's listener and text from the search field go into the view
 * model. Its mediaItems come back into the adapter. A displayDetails value triggers navigation to
 * that episode, and the request is then reported as handled.
 */
package com.garvolor.casts.lib.ui.podcastshow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.garvolor.casts.lib.MainActivityViewModel
import com.garvolor.casts.lib.MediaItemData
import com.garvolor.casts.lib.R
import com.garvolor.casts.lib.databinding.PodcastFragmentShowBinding
import com.garvolor.casts.lib.util.ViewModelFactories

/**
 * One podcast: its header (follow, notifications, collapsible description) and its episodes, which
 * the episode search filters; a tap on an episode opens its details.
 */
class PodcastShowFragment : Fragment() {
    /**
     * Read from the fragment's arguments on first use; PodcastShowFragmentArgs.fromBundle fails if
     * selectedPodcast is absent.
     */
    private val args: PodcastShowFragmentArgs by navArgs()
    /**
     * Built on first access with the selected podcast; requireContext means that access must come
     * after the fragment is attached.
     */
    private val viewModel: PodcastShowViewModel by viewModels {
        ViewModelFactories.podcastShowFactory(requireContext(), args.selectedPodcast)
    }
    private val mainActivityViewModel: MainActivityViewModel by activityViewModels {
        ViewModelFactories.provideMainActivityViewModelFactory(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = PodcastFragmentShowBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.toolbar.title = args.selectedPodcast.title
        binding.toolbar.setNavigationOnClickListener { mainActivityViewModel.onBackPressed(R.id.podcast_show) }

        val adapter = PodcastShowAdapter(object : PodcastShowAdapter.OnItemActionListener<MediaItemData> {
            // The header's description and arrow report a click on the header itself: that folds
            // or unfolds the description.
            override fun onItemClicked(item: MediaItemData) =
                if (item.mediaId == args.selectedPodcast.mediaId) viewModel.descriptionTextClicked()
                else viewModel.displayEpisodeDetails(item)

            override fun onFollowClicked(item: MediaItemData) = viewModel.followPodcast(item)

            override fun onNotificationClicked(item: MediaItemData) = viewModel.updatePodcastNotification(item)
        })
        binding.podcastShowRecycler.adapter = adapter
        // Each emission replaces the adapter's list. The podcast must stay first, since the
        // adapter treats position 0 as the header.
        viewModel.mediaItems.observe(viewLifecycleOwner) { adapter.submitList(it) }

        binding.root.findViewById<SearchView>(R.id.podcast_show_search)
            .setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Returning false leaves submission to SearchView's default handling, because
                // filtering already runs on every change.
                override fun onQueryTextSubmit(query: String): Boolean = false

                override fun onQueryTextChange(newText: String): Boolean {
                    viewModel.searchEpisodes(newText)
                    return true
                }
            })

        // The destination check stops a value that arrives after leaving this screen from
        // navigating with an action the current destination does not have.
        viewModel.displayDetails.observe(viewLifecycleOwner) { episode ->
            if (episode != null && findNavController().currentDestination?.id == R.id.podcast_show) {
                findNavController().navigate(
                    ShowPodcastDirection(R.id.action_show_episode_details, episode, "selectedEpisode")
                )
                // LiveData re-delivers its last value to each new view observer, so the request is
                // reported as handled; otherwise a return to this screen could reopen the details.
                viewModel.episodeDetailsDisplayed()
            }
        }
        return binding.root
    }
}
