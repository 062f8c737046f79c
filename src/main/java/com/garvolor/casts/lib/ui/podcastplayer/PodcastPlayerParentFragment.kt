/*
 * Shows the full player as two swipeable pages, the player at position 0 and its info page at 1,
 * with tabs titled to match. The toolbar's navigation button reports a back-press for the
 * podcast_episode_player destination to the activity view model. The ad view's request is tied to
 * the view's lifecycle.
 */
package com.garvolor.casts.lib.ui.podcastplayer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.garvolor.casts.lib.MainActivityViewModel
import com.garvolor.casts.lib.R
import com.garvolor.casts.lib.databinding.PodcastFragmentPlayerParentBinding
import com.garvolor.casts.lib.util.ViewModelFactories
import com.google.android.material.tabs.TabLayoutMediator

/** The full player: a "player" tab and an "info" tab, under a toolbar whose arrow goes back. */
class PodcastPlayerParentFragment : Fragment() {
    private val mainActivityViewModel: MainActivityViewModel by activityViewModels {
        ViewModelFactories.provideMainActivityViewModelFactory(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = PodcastFragmentPlayerParentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.toolbar.setNavigationOnClickListener { mainActivityViewModel.onBackPressed(R.id.podcast_episode_player) }
        // FragmentStateAdapter(this) hosts the pages as child fragments of this one, and any
        // position other than 0 gets the info page.
        binding.pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 2
            override fun createFragment(position: Int): Fragment =
                if (position == 0) PodcastPlayerFragment() else PodcastPlayerFragmentInfo()
        }
        // attach must come after the pager has its adapter, or TabLayoutMediator throws. The title
        // choice mirrors the position test in createFragment.
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            tab.setText(if (position == 0) R.string.podcast_player_tab else R.string.podcast_info_tab)
        }.attach()
        binding.adView.makeRequest(viewLifecycleOwner.lifecycle)
        return binding.root
    }
}
