/*
 * Adapter listing feed stories as large rows, each showing the entry's image, title and source. It
 * holds its own copy of the entries, filled by setItems(). onBindViewHolder reads each field
 * through EntryExtractor and loads the image with Glide. A tap on a row reports the entry and its
 * current adapter position to the listener.
 */
package com.belmerix.launcher3.news

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.EntryExtractor
import com.bumptech.glide.Glide
import com.home.cobalt.podcasts.R
import com.rometools.rome.feed.synd.SyndEntry
import com.belmerix.launcher3.view.ItemClickListener

/** The stories of a feed, one large row each: image, title and source; a tap goes to the listener. */
class TopStoriesAdapter(
    private val activity: Activity,
    private val listener: ItemClickListener<SyndEntry>
) : RecyclerView.Adapter<TopStoriesAdapter.Holder>() {

    /**
     * The adapter's own list. setItems copies into it, so later changes to the caller's list do
     * not show until setItems is called again.
     */
    private val items = mutableListOf<SyndEntry>()

    /**
     * Views are looked up once per holder, then reused for every entry bound to it.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.image)
        val title: TextView = view.findViewById(R.id.title)
        val source: TextView = view.findViewById(R.id.source)
    }

    fun setItems(entries: List<SyndEntry>?) {
        items.clear()
        // A null argument leaves the list empty.
        entries?.let { items.addAll(it) }
        // Refreshes every row; there is no diffing, so no item animations.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(activity).inflate(R.layout.fragment_top_stories_item_article_large, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val entry = items[position]
        holder.title.text = EntryExtractor.title(entry)
        holder.source.text = EntryExtractor.source(entry)
        // Glide.with(activity) ties the load to the activity's lifecycle. Loading into a recycled
        // holder's ImageView cancels that view's previous load, so a stale image does not land in
        // the wrong row.
        Glide.with(activity).load(EntryExtractor.image(entry, activity))
            .placeholder(R.drawable.top_stories_placeholder).into(holder.image)
        // The position is read when the tap happens, not at bind time, so it reflects later
        // inserts or removals. It is -1 (NO_POSITION) if the row is no longer in the adapter.
        holder.itemView.setOnClickListener { listener.onItemClicked(it, entry, holder.bindingAdapterPosition) }
    }
}
