/*
 * Holds one category's offers for a horizontal row, loading each offer's icon with Glide and
 * showing its app name. setItems replaces the whole list and redraws every row. Taps go to the
 * listener stored by setListener; until one is set, taps do nothing.
 */
package com.belmerix.apps.cpa.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmerix.apps.cpa.model.CpaOffer
import com.belmerix.spoco.R
import com.bumptech.glide.Glide

/** The offers of one category (name) in a horizontal row: icon and name; a tap goes to the listener. */
class CpaCategoryAdapter(context: Context, val name: String) : RecyclerView.Adapter<CpaCategoryAdapter.Holder>() {
    private val inflater = LayoutInflater.from(context)
    private val offers = arrayListOf<CpaOffer>()
    private var listener: CpaCategoriesAdapter.Listener? = null

    fun setListener(listener: CpaCategoriesAdapter.Listener) {
        this.listener = listener
    }

    fun setItems(items: List<CpaOffer>?) {
        offers.clear()
        // A null list empties the row. The items are added to the adapter's own list, so later
        // structural changes to the caller's list are not seen here.
        offers += items.orEmpty()
        notifyDataSetChanged()
    }

    override fun getItemCount() = offers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(inflater.inflate(R.layout.fragment_apps_games_category_item_offer_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val offer = offers[position]
        Glide.with(holder.itemView).load(offer.icon).into(holder.icon)
        holder.title.text = offer.appName
        // The position is read at tap time rather than bind time, so it follows later inserts and
        // removals. It can be RecyclerView.NO_POSITION (-1) while the row is being removed.
        holder.itemView.setOnClickListener { listener?.onItemClicked(it, offer, holder.bindingAdapterPosition) }
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(android.R.id.icon)
        val title: TextView = itemView.findViewById(android.R.id.title)
    }
}
