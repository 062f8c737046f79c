/*
 * Holds one data-bound discover row and writes its data into the layout's binding variables. One
 * bind overload serves the popular row, with status and two listeners, and the other serves a
 * genre row.
 */
package com.garvolor.casts.lib.ui.discover

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.garvolor.casts.lib.BindingIds
import com.garvolor.casts.lib.MediaItemData
import com.garvolor.casts.lib.adapters.DataBindingAdapter
import com.garvolor.casts.mediaplayer.network.PodcastApiStatus

class DiscoverViewHolder(val binding: ViewDataBinding): RecyclerView.ViewHolder(binding.root) {
    fun bind(
        input: List<Any?>?,
        status: PodcastApiStatus?,
        clickListenerMediaItems: DataBindingAdapter.ItemClickListener<MediaItemData>,
        clickListenerPopularAll: DataBindingAdapter.ItemClickListener<String>
    ) {
        binding.setVariable(BindingIds.items, input)
        binding.setVariable(BindingIds.status, status)
        binding.setVariable(BindingIds.mediaItemClickListener, clickListenerMediaItems)
        binding.setVariable(BindingIds.popularAllClickListener, clickListenerPopularAll)
        // Running the bindings now, not on the next frame, makes the row show its new data before
        // RecyclerView measures it.
        binding.executePendingBindings()
    }

    fun bind(input: List<Any?>?, onClickListener: DataBindingAdapter.ItemClickListener<String>) {
        binding.setVariable(BindingIds.items, input)
        binding.setVariable(BindingIds.genreClickListener, onClickListener)
        binding.executePendingBindings()
    }

}
