/*
 * Shows a category's offers one per row with icon, app name and description. Taps on the row and
 * on its overflow control go to the two listeners passed in at construction. setItems replaces the
 * list and redraws everything. addItems appends a batch and announces only the new range, so rows
 * already on screen are not rebound.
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

/** A category's offers, one row each: icon, name, description; a tap or the row's overflow button reports the offer. */
class CpaOffersAdapter(
    context: Context,
    private val screenName: String,
    private val clickListener: TabbedMarketFragment.OnOfferClickListener,
    private val overflowListener: TabbedMarketFragment.OnOfferOverflowListener
) : RecyclerView.Adapter<CpaOffersAdapter.Holder>() {
    private val inflater = LayoutInflater.from(context)
    private val offers = arrayListOf<CpaOffer>()

    fun setItems(items: List<CpaOffer>?) {
        offers.clear()
        // A null list empties the adapter instead of failing.
        offers += items.orEmpty()
        notifyDataSetChanged()
    }

    fun addItems(items: List<CpaOffer>?) {
        // Example: with 20 offers held and 10 arriving, start is 20 and rows 20 to 29 are
        // announced as inserted. A null or empty batch announces a range of 0.
        val start = offers.size
        offers += items.orEmpty()
        notifyItemRangeInserted(start, offers.size - start)
    }

    override fun getItemCount() = offers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(inflater.inflate(R.layout.fragment_apps_games_offer_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val offer = offers[position]
        Glide.with(holder.itemView).load(offer.icon).into(holder.icon)
        holder.title.text = offer.appName
        holder.summary.text = offer.appDescription
        // Both listeners get the tap-time position from bindingAdapterPosition, which may be
        // NO_POSITION (-1) while the row is being removed.
        holder.itemView.setOnClickListener { clickListener.onClick(it, offer, holder.bindingAdapterPosition) }
        holder.overflow.setOnClickListener { overflowListener.onClick(it, offer, holder.bindingAdapterPosition) }
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(android.R.id.icon)
        val title: TextView = itemView.findViewById(android.R.id.title)
        val summary: TextView = itemView.findViewById(android.R.id.summary)
        val overflow: View = itemView.findViewById(R.id.overflow)
    }
}
