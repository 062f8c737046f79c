/*
 * Sets status marks, RecyclerView adapters and their items, artwork and images loaded with Glide,
 * image resources, a bottom padding and a background colour. The list helpers keep the current
 * items when a click listener arrives, and they create an adapter with a no-op listener when items
 * arrive first, so either call can come first. Several helpers are only other names for the same
 * one.
 */
package com.garvolor.casts.lib

import android.net.Uri
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garvolor.casts.lib.adapters.DataBindingAdapter
import com.garvolor.casts.lib.adapters.MediaItemAdapter
import com.garvolor.casts.lib.ui.discover.DiscoverAdapter
import com.garvolor.casts.lib.ui.discover.DiscoverItem
import com.garvolor.casts.lib.ui.discover.GenreListAdapter
import com.garvolor.casts.lib.util.views.ArtworkSource
import com.garvolor.casts.mediaplayer.network.PodcastApiStatus
import com.google.android.material.floatingactionbutton.FloatingActionButton

/** What the bound layouts call to put values into views. */
object BindingAdapters {

    /** Loading shows the loading mark, an error the error mark; once done the mark is gone. */
    @JvmStatic
    fun setStatus(view: ImageView, status: PodcastApiStatus?) = when (status) {
        // A null status, like any status besides these two, falls to the last branch and hides the
        // view.
        PodcastApiStatus.LOADING -> {
            view.visibility = View.VISIBLE
            view.setImageResource(R.drawable.podcast_loading_animation)
        }
        PodcastApiStatus.ERROR -> {
            view.visibility = View.VISIBLE
            view.setImageResource(R.drawable.podcast_ic_connection_error)
        }
        else -> view.visibility = View.GONE
    }

    @JvmStatic
    fun bindStatus(view: ImageView, status: PodcastApiStatus?) = setStatus(view, status)

    /** The list keeps its adapter, so a new click listener comes with a new adapter over the same items. */
    @JvmStatic
    fun setItemClickListener(view: RecyclerView, listener: DataBindingAdapter.ItemClickListener<MediaItemData>?) {
        // Items are taken from the old adapter only when it is a MediaItemAdapter; otherwise the
        // new one starts empty. A null listener becomes one that does nothing.
        val items = (view.adapter as? MediaItemAdapter)?.currentList
        view.adapter = MediaItemAdapter(listener ?: DataBindingAdapter.ItemClickListener {}).apply { submitList(items) }
    }

    @JvmStatic
    fun setItems(view: RecyclerView, items: List<MediaItemData>?) {
        // An adapter already in place is reused along with its listener. Only a missing or
        // different adapter is replaced, by one with a no-op listener.
        val adapter = view.adapter as? MediaItemAdapter
            ?: MediaItemAdapter(DataBindingAdapter.ItemClickListener {}).also { view.adapter = it }
        adapter.submitList(items)
    }

    @JvmStatic
    fun setTextItemClickListener(view: RecyclerView, listener: DataBindingAdapter.ItemClickListener<String>?) {
        val items = (view.adapter as? GenreListAdapter)?.currentList
        view.adapter = GenreListAdapter(listener ?: DataBindingAdapter.ItemClickListener {}).apply { submitList(items) }
    }

    @JvmStatic
    fun setTextItems(view: RecyclerView, items: List<String>?) {
        val adapter = view.adapter as? GenreListAdapter
            ?: GenreListAdapter(DataBindingAdapter.ItemClickListener {}).also { view.adapter = it }
        adapter.submitList(items)
    }

    /**
     * Nothing happens unless a DiscoverAdapter is already set, so the adapter must be attached
     * before the items are bound.
     */
    @JvmStatic
    fun bindRecyclerItems(view: RecyclerView, items: List<DiscoverItem>?) {
        (view.adapter as? DiscoverAdapter)?.submitList(items)
    }

    @JvmStatic
    fun setArtwork(view: ImageView, artwork: ArtworkSource?) {
        // A null source or a blank URL leaves whatever the view already shows.
        if (artwork == null || artwork.url().isBlank()) return
        Glide.with(view).asBitmap().load(artwork.url()).listener(artwork.listener())
            .placeholder(R.drawable.podcast_artwork_placeholder).into(view)
    }

    @JvmStatic
    fun bindArtwork(view: ImageView, artwork: ArtworkSource?) = setArtwork(view, artwork)

    @JvmStatic
    fun loadArtwork(view: ImageView, artwork: ArtworkSource?) = setArtwork(view, artwork)

    @JvmStatic
    fun loadImage(view: ImageView, url: String?) {
        Glide.with(view).load(url).placeholder(R.drawable.podcast_artwork_placeholder).into(view)
    }

    @JvmStatic
    fun setPodcastArtUri(view: ImageView, uri: Uri?) = loadImage(view, uri?.toString())

    @JvmStatic
    fun setImageRes(view: ImageButton, res: Int) {
        // Zero means no resource here and leaves the current image.
        if (res != 0) view.setImageResource(res)
    }

    @JvmStatic
    fun bindImageResource(view: ImageButton, res: Int) = setImageRes(view, res)

    @JvmStatic
    fun setMediaButtonRes(view: FloatingActionButton, res: Int) {
        if (res != 0) view.setImageResource(res)
    }

    /** A collapsed description keeps no bottom margin; an expanded one gets the default. */
    @JvmStatic
    fun setCollapsibleMargin(view: ConstraintLayout, margin: Int?) {
        // The value is in dp and goes to the bottom padding: 8 at density 2.0 gives 16 px, and
        // null uses 16 dp, which is 32 px at that density.
        val density = view.resources.displayMetrics.density
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, ((margin ?: 16) * density).toInt())
    }

    /** The header takes the artwork's palette colour as its background. */
    @JvmStatic
    fun bindForeground(view: ConstraintLayout, color: Int?) {
        // A null colour leaves the background as it was.
        color?.let { view.setBackgroundColor(it) }
    }
}
