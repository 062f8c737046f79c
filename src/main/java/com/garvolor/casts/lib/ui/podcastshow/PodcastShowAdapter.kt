/*
 * Shows a submitted MediaItemData list, diffed by MediaItemData.diffCallback, with row 0 bound to
 * the header layout and every later row bound to the episode layout. The layout id doubles as the
 * view type, so creating a row only inflates that layout through data binding, and binding hands
 * the row its item, position and the shared listener.
 */
package com.garvolor.casts.lib.ui.podcastshow

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import com.garvolor.casts.lib.MediaItemData
import com.garvolor.casts.lib.R
import com.garvolor.casts.lib.adapters.DataBindingViewHolder

/** The show screen's list: the podcast's header first, then its episodes. */
class PodcastShowAdapter(private val listener: OnItemActionListener<MediaItemData>) :
    ListAdapter<MediaItemData, DataBindingViewHolder<MediaItemData>>(MediaItemData.diffCallback()) {

    interface OnItemActionListener<T> {
        fun onItemClicked(item: T)
        fun onFollowClicked(item: T)
        fun onNotificationClicked(item: T)
    }

    /**
     * The first list entry must be the podcast itself. With a header and three episodes, positions
     * 0 to 3 give header, episode, episode, episode.
     */
    override fun getItemViewType(position: Int) =
        if (position == 0) R.layout.podcast_show_header_item else R.layout.podcast_episode_item

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder<MediaItemData> {
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false)
        return DataBindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DataBindingViewHolder<MediaItemData>, position: Int) {
        val item = getItem(position)
        if (position > 0) holder.itemView.setOnClickListener { listener.onItemClicked(item) }
        holder.bind(item, position, listener)
    }
}
