/*
 * Shows the bottom mini player and turns its taps into playback commands on the activity-scoped
 * MainActivityViewModel. Each handler reads the current metadata from the fragment's own
 * BottomPlayerViewModel and passes its id on, and does nothing while that metadata is null. The
 * fragment also observes the activity's hide-player events and forwards their content to its own
 * view model.
 */
package com.garvolor.casts.lib.ui.bottomplayer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.garvolor.casts.lib.MainActivityViewModel
import com.garvolor.casts.lib.databinding.PodcastFragmentBottomPlayerBinding
import com.garvolor.casts.lib.util.Event
import com.garvolor.casts.lib.util.ViewModelFactories

class BottomPlayerFragment : Fragment() {
    lateinit var binding: PodcastFragmentBottomPlayerBinding

    /**
     * Scoped to the activity, so this fragment shares the instance that the activity and its other
     * fragments get.
     */
    private val mainActivityViewModel by activityViewModels<MainActivityViewModel> {
        ViewModelFactories.provideMainActivityViewModelFactory(requireContext())
    }

    private val bottomPlayerViewModel by viewModels<BottomPlayerViewModel> {
        ViewModelFactories.bottomPlayerFactory(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PodcastFragmentBottomPlayerBinding.inflate(inflater, container, false)
        // Lets LiveData expressions in the layout refresh with the view's lifecycle and stop once
        // the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = bottomPlayerViewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity != null) {
            binding.mediaButton.setOnClickListener {
                val m = bottomPlayerViewModel.mediaMetadata.value
                // Only play also skips a blank id; rewind, fast forward and opening the player
                // check just for null.
                if (m != null && !m.id.isBlank()) {
                    mainActivityViewModel.playMediaId(m.id)
                }
            }

            binding.rewindButton.setOnClickListener {
                val m = bottomPlayerViewModel.mediaMetadata.value
                if (m != null) {
                    mainActivityViewModel.rewindMedia(m.id)
                }
            }

            binding.fastForwardButton.setOnClickListener {
                val m = bottomPlayerViewModel.mediaMetadata.value
                if (m != null) {
                    mainActivityViewModel.fastForwardMedia(m.id)
                }
            }

            binding.bottomPlayerContainer.setOnClickListener {
                val m = bottomPlayerViewModel.mediaMetadata.value
                if (m != null) {
                    mainActivityViewModel.goToPlayer(m.id)
                }
            }
            // A null event, or one whose getContentIfNotHandled returns null, leaves the player's
            // visibility unchanged.
            mainActivityViewModel.hideBottomPlayer.observe(viewLifecycleOwner, Observer { event: Event<Boolean>? ->
                event?.getContentIfNotHandled()?.let { hide ->
                    bottomPlayerViewModel.hidePlayer(hide)
                }
            })
        }
    }
}
