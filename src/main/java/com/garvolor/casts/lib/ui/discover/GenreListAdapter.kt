/*
 * Lists genre names as strings with a single layout. Each name is both its identity and its
 * content, so the diff treats equal strings as the same, unchanged row.
 */
package com.garvolor.casts.lib.ui.discover

import androidx.recyclerview.widget.DiffUtil
import com.garvolor.casts.lib.R
import com.garvolor.casts.lib.adapters.DataBindingAdapter

class GenreListAdapter(
	onClickListener: DataBindingAdapter.ItemClickListener<String>
) : DataBindingAdapter<String>(onClickListener, DiffCallback()) {

	override fun getItemViewType(position: Int) = R.layout.podcast_genre_list_item


	class DiffCallback : DiffUtil.ItemCallback<String>() {
		override fun areItemsTheSame(oldItem: String, newItem: String) =
			oldItem == newItem

		override fun areContentsTheSame(oldItem: String, newItem: String) =
			oldItem == newItem
	}
}
