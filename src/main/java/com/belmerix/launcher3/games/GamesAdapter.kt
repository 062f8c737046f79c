/*
 * Turns a flat list of Row values into a RecyclerView with two kinds of row: section titles and
 * game items. Each row's layout resource id is also its view type, so onCreateViewHolder inflates
 * whatever getItemViewType returned, and onBindViewHolder fills the views by row kind. Clicks go
 * to the two callbacks given by the owning screen.
 */
package com.belmerix.launcher3.games

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.home.cobalt.podcasts.R

/**
 * Rows of games under section titles. A title with a category shows "See all", which opens that
 * category; a game row opens the game.
 */
class GamesAdapter(
    private val onGameClick: (Game) -> Unit,
    private val onCategoryClick: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    sealed class Row {
        class Title(val text: String, val category: String?) : Row()
        class Item(val game: Game) : Row()
    }

    private var rows: List<Row> = emptyList()

    fun setRows(newRows: List<Row>) {
        rows = newRows
        // Replaces every row at once and redraws the whole list, with no item animations.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = rows.size

    /**
     * Because the view type is the layout id, a holder is only reused for rows of the same kind.
     */
    override fun getItemViewType(position: Int): Int =
        if (rows[position] is Row.Title) R.layout.game_cat_item else R.layout.game_item

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        when (val row = rows[position]) {
            is Row.Title -> {
                view.findViewById<TextView>(R.id.category_title).text = row.text
                view.findViewById<View>(R.id.view_more).apply {
                    // Visibility and the listener are set on every bind because holders are
                    // recycled; a null category hides See all and makes its click do nothing.
                    visibility = if (row.category != null) View.VISIBLE else View.GONE
                    setOnClickListener { row.category?.let(onCategoryClick) }
                }
            }
            is Row.Item -> {
                view.findViewById<TextView>(R.id.title).text = row.game.name
                Glide.with(view).load(row.game.icon).placeholder(R.drawable.ic_launcher_foreground_games)
                    .into(view.findViewById<ImageView>(R.id.icon))
                // The listener captures this row's game, so a recycled holder always opens the
                // game it now shows.
                view.setOnClickListener { onGameClick(row.game) }
            }
        }
    }
}
