/*
 * Lists offer categories as rows, each with a title, a view-more control and a nested list of that
 * category's offers. The listener does the work: it receives view-more taps and supplies each
 * row's inner adapter at bind time through loadCategoryOffers. The same Listener type is what
 * CpaCategoryAdapter reports offer taps to.
 */
package com.belmerix.apps.cpa.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmerix.apps.cpa.model.CpaOffer
import com.belmerix.apps.cpa.model.CpaOffersCategory
import com.belmerix.spoco.R

/** One row per category: its name, "View more" and a horizontal row of its offers, asked of the listener when shown. */
class CpaCategoriesAdapter(
    context: Context,
    private val listener: Listener,
    private val categories: List<CpaOffersCategory>?
) : RecyclerView.Adapter<CpaCategoriesAdapter.Holder>() {
    private val inflater = LayoutInflater.from(context)

    interface Listener {
        fun onViewMoreClick(v: View, category: CpaOffersCategory)

        fun onItemClicked(v: View, item: CpaOffer, position: Int)

        /** The adapter of the category's offers; it fills in once they are loaded. */
        fun loadCategoryOffers(category: CpaOffersCategory): CpaCategoryAdapter
    }

    /**
     * A null category list shows as empty rather than failing.
     */
    override fun getItemCount() = categories?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(inflater.inflate(R.layout.fragment_apps_games_category_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The !! holds because getItemCount returns 0 for a null list, so no row is ever bound in
        // that case.
        val category = categories!![position]
        holder.title.text = category.name
        holder.viewMore.setOnClickListener { listener.onViewMoreClick(it, category) }
        // This is asked again on every bind, including when a recycled row is rebound to another
        // category. The listener therefore decides whether a category's adapter is reused or built
        // anew.
        holder.offers.adapter = listener.loadCategoryOffers(category)
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(android.R.id.title)
        val viewMore: View = itemView.findViewById(R.id.view_more)
        val offers: RecyclerView = itemView.findViewById(R.id.recycler_view)
    }
}
