/*
 * Info screen that inflates PodcastFragmentPlayerInfoBinding and binds a PodcastPlayerViewModel
 * scoped to this fragment, with no listeners of its own. Because onCreateView is overridden, the
 * layout id given to the Fragment constructor is not the one inflated.
 */
package com.garvolor.casts.lib.ui.podcastplayer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.garvolor.casts.lib.R
import com.garvolor.casts.lib.databinding.PodcastFragmentPlayerInfoBinding
import com.garvolor.casts.lib.util.ViewModelFactories

class PodcastPlayerFragmentInfo : Fragment(R.layout.podcast_fragment_player_parent) {
    lateinit var binding: PodcastFragmentPlayerInfoBinding

    private val podcastPlayerViewModel: PodcastPlayerViewModel by viewModels {
        ViewModelFactories.providePodcastPlayerViewModelFactory(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PodcastFragmentPlayerInfoBinding.inflate(inflater, container, false)
        // The view lifecycle owner lets LiveData bound in the layout refresh the views.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = podcastPlayerViewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
