/*
 * Player screen that binds a PodcastPlayerViewModel to its layout and passes the user's controls
 * to the activity's MainActivityViewModel. Each button and the seek bar read the mediaId from the
 * player's current mediaMetadata, then call play, rewind, fast-forward or seek for that id. While
 * the user drags the seek bar, notBlockPosUpdate is set to false, and it is set back to true after
 * the seek is sent.
 */
package com.garvolor.casts.lib.ui.podcastplayer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.garvolor.casts.lib.MainActivityViewModel
import com.garvolor.casts.lib.R
import com.garvolor.casts.lib.databinding.PodcastFragmentPlayerBinding
import com.garvolor.casts.lib.util.ViewModelFactories

class PodcastPlayerFragment : Fragment(R.layout.podcast_fragment_player) {
    lateinit var binding: PodcastFragmentPlayerBinding
    
    /**
     * activityViewModels shares one instance with the host activity and its other fragments.
     */
    private val mainActivityViewModel: MainActivityViewModel by activityViewModels {
        ViewModelFactories.provideMainActivityViewModelFactory(requireContext())
    }

    /**
     * viewModels is scoped to this fragment, so each fragment that uses it gets its own
     * PodcastPlayerViewModel.
     */
    private val podcastPlayerViewModel: PodcastPlayerViewModel by viewModels {
        ViewModelFactories.providePodcastPlayerViewModelFactory(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PodcastFragmentPlayerBinding.inflate(inflater, container, false)
        // Lets LiveData in the binding update the views and stop doing so with the view lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = podcastPlayerViewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listeners are set only while the fragment is attached to an activity.
        activity?.let {
            // Does nothing until metadata has arrived, or when its mediaId is blank.
            binding.mediaButton.setOnClickListener {
                podcastPlayerViewModel.mediaMetadata.value?.let {
                    if (it.mediaId.isBlank()) return@let
                    mainActivityViewModel.playMediaId(it.mediaId)
                }
            }
            binding.seekReverseButton.setOnClickListener {
                podcastPlayerViewModel.mediaMetadata.value?.let {
                    mainActivityViewModel.rewindMedia(it.mediaId)
                }
            }
            binding.seekForwardButton.setOnClickListener {
                podcastPlayerViewModel.mediaMetadata.value?.let {
                    mainActivityViewModel.fastForwardMedia(it.mediaId)
                }
            }


            binding.podcastSeekbar.setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {

                    podcastPlayerViewModel.notBlockPosUpdate = false
                }

                // The progress at release is passed unchanged as the seconds value; the flag below
                // is reset even when seekBar or metadata is null.
                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    seekBar?.let {
                        val position = it.progress
                        podcastPlayerViewModel.mediaMetadata.value?.let { metadata ->
                            mainActivityViewModel.seekToSeconds(
                                metadata.mediaId,
                                position
                            )
                        }

                    }
                    podcastPlayerViewModel.notBlockPosUpdate = true
                }
            })
        }
    }
}
