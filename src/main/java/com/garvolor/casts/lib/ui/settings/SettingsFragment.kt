/*
 * Shows the settings screen with a toolbar holding the base fragment menu and a Cast media-route
 * button. onCreateView inflates the binding and fills the toolbar's own menu; onCreateOptionsMenu
 * repeats the same inflation and Cast setup for a menu handed in by the host.
 */
package com.garvolor.casts.lib.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garvolor.casts.lib.R
import com.garvolor.casts.lib.databinding.PodcastFragmentSettingsBinding
import com.google.android.gms.cast.framework.CastButtonFactory

class SettingsFragment : Fragment() {
  /**
   * Assigned in onCreateView; reading it before then throws.
   */
  lateinit var binding: PodcastFragmentSettingsBinding

  private fun setupMenu() {
    binding.toolbar.inflateMenu(R.menu.podcast_base_fragment_menu)
    // Must follow the inflation, since the route button is attached to media_route_menu_item in
    // the inflated menu.
    CastButtonFactory.setUpMediaRouteButton(
        requireContext(),
        binding.toolbar.menu, R.id.media_route_menu_item
    )
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    inflater.inflate(R.menu.podcast_base_fragment_menu, menu)
    CastButtonFactory.setUpMediaRouteButton(
        requireContext(),
        menu,
        R.id.media_route_menu_item
    )
    super.onCreateOptionsMenu(menu, inflater)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    binding = PodcastFragmentSettingsBinding.inflate(inflater)
    setupMenu()
    return binding.root
  }
}
