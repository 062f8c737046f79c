/*
 * Shows the details of one episode and lets the user start playing it. The layout binding gets a
 * fragment-scoped EpisodeDetailsViewModel, which is built from the navigation argument. Tapping
 * the media button sends the episode id to the activity-scoped MainActivityViewModel. Each button
 * icon emitted by the PodcastPlayerViewModel is passed to the details view model, which decides
 * whether this episode should show it. The binding is assigned in onCreateView, so setupMenu and
 * onViewCreated may only run after that.
 */
package com.garvolor.casts.lib.ui.episode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.garvolor.casts.lib.MainActivityViewModel
import com.garvolor.casts.lib.R
import com.garvolor.casts.lib.databinding.PodcastFragmentEpisodeDetailsBinding
import com.garvolor.casts.lib.ui.podcastplayer.PodcastPlayerViewModel
import com.garvolor.casts.lib.util.ViewModelFactories
import com.google.android.gms.cast.framework.CastButtonFactory

class EpisodeDetailsFragment : Fragment(R.layout.podcast_fragment_episode_details) {
    /**
     * Reading this before onCreateView assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var binding: PodcastFragmentEpisodeDetailsBinding

    /**
     * Created lazily on first access. The fragment arguments must exist, because requireArguments
     * throws when they are missing.
     */
    private val episodeDetailsViewModel by viewModels<EpisodeDetailsViewModel> {
        ViewModelFactories.provideEpisodeDetailsViewModelFactory(
            requireContext(),
            EpisodeDetailsFragmentArgs.fromBundle(requireArguments()).selectedEpisode
        )
    }

    /**
     * Scoped to the host activity, so back navigation and play requests go to the activity's
     * shared instance.
     */
    private val mainActivityViewModel: MainActivityViewModel by activityViewModels {
        ViewModelFactories.provideMainActivityViewModelFactory(requireContext())
    }

    private val podcastPlayerViewModel: PodcastPlayerViewModel by viewModels {
        ViewModelFactories.providePodcastPlayerViewModelFactory(
            requireContext()
        )
    }

    private fun setupMenu() {
        binding.toolbar.inflateMenu(R.menu.podcast_base_fragment_menu)
        // Must come after inflateMenu, because the cast route button attaches to a menu item that
        // only exists once the menu is inflated.
        CastButtonFactory.setUpMediaRouteButton(
            requireContext(),
            binding.toolbar.menu,
            R.id.media_route_menu_item
        )

        binding.toolbar.setNavigationOnClickListener {
            // Passes this screen's destination id to the activity view model instead of popping
            // the back stack here.
            mainActivityViewModel.onBackPressed(R.id.podcast_episode_details)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PodcastFragmentEpisodeDetailsBinding.inflate(inflater, container, false)
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.viewModel = episodeDetailsViewModel
        setupMenu()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the fragment is not attached to an activity, no listeners or observers are installed.
        this.activity ?: return
        binding.mediaButton.setOnClickListener {
            // Does nothing when no episode was passed or its id is blank.
            episodeDetailsViewModel.selectedEpisode?.id?.run {
                if (isNotBlank()) {
                    mainActivityViewModel.playMediaId(this@run)
                }
            }
        }
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed.
        podcastPlayerViewModel.mediaButtonRes.observe(viewLifecycleOwner, {
            episodeDetailsViewModel.updateMediaRes(it)
        })
    }
}
