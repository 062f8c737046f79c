/*
 * Decides for the discover list when two rows are the same row and when their contents match. The
 * rule is chosen by the new row's type: type 1 compares its item lists through
 * MediaItemData.diffCallback, types 2 and 3 compare only the type, and any other type falls back
 * on equality.
 */
package com.garvolor.casts.lib.ui.discover

import androidx.recyclerview.widget.DiffUtil
import com.garvolor.casts.lib.MediaItemData

class DiffCallback : DiffUtil.ItemCallback<DiscoverItem>() {
    @Suppress("UNCHECKED_CAST")
    override fun areItemsTheSame(oldItem: DiscoverItem, newItem: DiscoverItem): Boolean {
        return when (newItem.type) {
            // Type 1 carries a list of media items; types 2 and 3 are compared by type alone
            1 -> {
                val oldList = oldItem.items
                val newList = newItem.items
                // If either list is null, the rows never count as the same, so DiffUtil removes
                // the old row and inserts the new one instead of updating it.
                if (oldList != null && newList != null) {
                    val wrapper = MediaItemData.diffCallback
                    wrapper.areItemsTheSame(oldList as List<MediaItemData>, newList as List<MediaItemData>)
                } else {
                    false
                }
            }
            2, 3 -> {
                oldItem.type == newItem.type
            }
            else -> {
                oldItem == newItem
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun areContentsTheSame(oldItem: DiscoverItem, newItem: DiscoverItem): Boolean {
        // DiffUtil asks this only after areItemsTheSame returned true. For type 1, both lists must
        // be present and the types equal before the list contents are compared.
        return when (newItem.type) {
            1 -> {
                val oldList = oldItem.items
                val newList = newItem.items
                oldList != null && newList != null && oldItem.type == newItem.type && MediaItemData.diffCallback.areContentsTheSame(oldList as List<MediaItemData>, newList as List<MediaItemData>)
            }
            2, 3 -> {
                oldItem.type == newItem.type
            }
            else -> {
                oldItem.items == newItem.items && oldItem.type == newItem.type
            }
        }
    }
}
