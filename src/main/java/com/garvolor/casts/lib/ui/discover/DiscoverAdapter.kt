/*
 * Shows the discover screen's rows in a RecyclerView, with list updates diffed by DiffCallback.
 * Each row's view type is a layout resource id chosen from the row's type. onCreateViewHolder
 * inflates that id directly, giving a NativeHolder for the ad layout and a data-bound
 * DiscoverViewHolder for the other layouts. Binding hands each holder only what its layout uses.
 */
package com.garvolor.casts.lib.ui.discover

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belmerix.launcher3.ads.adapter.NativeHolder
import com.garvolor.casts.lib.MediaItemData
import com.garvolor.casts.lib.R
import com.garvolor.casts.lib.adapters.DataBindingAdapter

class DiscoverAdapter(
    private val onClickListenerMediaItem: DataBindingAdapter.ItemClickListener<MediaItemData>,
    private val onClickListenerString: DataBindingAdapter.ItemClickListener<String>,
    private val onClickListenerPopularAll: DataBindingAdapter.ItemClickListener<String>
) : ListAdapter<DiscoverItem, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * Returning layout ids as view types lets onCreateViewHolder pass viewType straight to
     * DataBindingUtil.inflate without a lookup table.
     */
    override fun getItemViewType(position: Int): Int {
        // Type 1 is the popular list, type 3 a native ad, everything else a genre row
        return when (getItem(position).type) {
            1 -> R.layout.podcast_fragment_discover_popular_item
            3 -> R.layout.podcast_holder_native
            else -> R.layout.podcast_fragment_discover_genre_item
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        if (holder is NativeHolder) {
            val nativeAd = item.nativeAd
            // A row with no ad is left unbound, and an ad that has already loaded is only rebound,
            // not loaded again.
            nativeAd?.let {
                holder.bindTo(it)
                if (!it.isLoaded()) {
                    it.load()
                }
            }
        }
        else if (holder is DiscoverViewHolder) {
            // The holder's view type, not the item, picks the bind overload. The popular row also
            // gets the load status and the see-all listener, while a genre row gets only its items
            // and the genre listener.
            if (holder.itemViewType == R.layout.podcast_fragment_discover_popular_item) {
                holder.bind(item.items, item.status, onClickListenerMediaItem, onClickListenerPopularAll)
            } else {
                holder.bind(item.items, onClickListenerString)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            R.layout.podcast_holder_native -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.podcast_holder_native, parent, false)
                NativeHolder(view)
            }
            else -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    layoutInflater,
                    viewType,
                    parent,
                    false
                )
                DiscoverViewHolder(binding)
            }
        }
    }
}
