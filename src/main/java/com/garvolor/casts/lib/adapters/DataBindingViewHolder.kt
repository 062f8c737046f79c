/*
 * Holds one data-bound row view; each bind overload writes the item, its position and optionally
 * an action listener into the layout's binding variables.
 */
package com.garvolor.casts.lib.adapters

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.garvolor.casts.lib.BindingIds
import com.garvolor.casts.lib.ui.podcastshow.PodcastShowAdapter

class DataBindingViewHolder<T>(
    val binding: ViewDataBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: T, pos: Int) {
        binding.setVariable(BindingIds.item, item)
        binding.setVariable(BindingIds.position, pos)
        // Applies the new variables at once rather than on the next frame, so a recycled row is
        // drawn with the new values.
        binding.executePendingBindings()
    }

    fun bind(item: T, pos: Int, onClickListener: PodcastShowAdapter.OnItemActionListener<T>) {
        binding.setVariable(BindingIds.item, item)
        binding.setVariable(BindingIds.position, pos)
        binding.setVariable(BindingIds.clickListener, onClickListener)
        binding.executePendingBindings()
    }
}
