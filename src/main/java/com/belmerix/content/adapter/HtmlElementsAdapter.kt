/*
 * Turns a list of Element objects into RecyclerView rows. Each element's type() becomes the view
 * type, onCreateViewHolder maps that type to a layout, and onBindViewHolder fills the row
 * according to the element's class. Text is rendered through HtmlCompat in legacy mode, images
 * load through Glide, and a list element inflates one text row per item. Replacing elements
 * redraws the whole list.
 */
package com.belmerix.content.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.belmerix.spoco.R

/**
 * Shows an article's HTML elements as list rows: headings h1-h6, paragraphs, images and bulleted
 * lists, one row each. Subclasses may add element types, numbered with [getViewType].
 */
open class HtmlElementsAdapter(private val context: Context) : RecyclerView.Adapter<HtmlElementsAdapter.Holder>() {

    var elements: List<Element> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    interface Element {
        fun type(): Int
    }

    open class TextElement(val text: String, private val type: Int) : Element {
        override fun type(): Int = type
    }

    class H1Element(text: String) : TextElement(text, TYPE_H1)
    class H2Element(text: String) : TextElement(text, TYPE_H2)
    class H3Element(text: String) : TextElement(text, TYPE_H3)
    class H4Element(text: String) : TextElement(text, TYPE_H4)
    class H5Element(text: String) : TextElement(text, TYPE_H5)
    class H6Element(text: String) : TextElement(text, TYPE_H6)
    class ParagraphElement(text: String) : TextElement(text, TYPE_P)

    class ImageElement(val url: String) : Element {
        override fun type(): Int = TYPE_IMG
    }

    class ListElement(val items: List<String>) : Element {
        override fun type(): Int = TYPE_UL
    }

    open class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int = elements.size

    /**
     * A subclass that adds types through getViewType must also override onCreateViewHolder, since
     * the when below throws for any type it does not name.
     */
    override fun getItemViewType(position: Int): Int = elements[position].type()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val layout = when (viewType) {
            TYPE_H1 -> R.layout.html_el_h1
            TYPE_H2 -> R.layout.html_el_h2
            TYPE_H3 -> R.layout.html_el_h3
            TYPE_H4 -> R.layout.html_el_h4
            TYPE_H5 -> R.layout.html_el_h5
            TYPE_H6 -> R.layout.html_el_h6
            TYPE_P -> R.layout.html_el_p
            TYPE_IMG -> R.layout.html_el_img
            TYPE_UL -> R.layout.html_el_ul
            else -> throw RuntimeException("unrecognized view type, $viewType")
        }
        // attachToRoot is false because RecyclerView attaches the row itself.
        return Holder(LayoutInflater.from(context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The casts need each layout's root to be a TextView, ImageView or ViewGroup. An element
        // of another class matches no branch, and its row is left unbound.
        when (val element = elements[position]) {
            is TextElement -> (holder.itemView as TextView).text =
                HtmlCompat.fromHtml(element.text, HtmlCompat.FROM_HTML_MODE_LEGACY)
            is ImageElement -> (holder.itemView as ImageView).let { Glide.with(it).load(element.url).into(it) }
            is ListElement -> (holder.itemView as ViewGroup).let { list ->
                list.removeAllViews()
                // Old item rows were removed just before this, since a recycled holder still holds
                // the previous list's rows; each item then adds one row.
                element.items.forEach { item ->
                    val row = LayoutInflater.from(context).inflate(R.layout.html_el_ul_, list, false) as TextView
                    row.text = HtmlCompat.fromHtml(item, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    list.addView(row)
                }
            }
        }
    }

    companion object {
        /**
         * The nine fixed types take 9901 to 9909 and nextViewType starts at 9910, so getViewType
         * returns 9910, 9911 and so on without colliding with them.
         */
        private const val TYPE_H1 = 9901
        private const val TYPE_H2 = 9902
        private const val TYPE_H3 = 9903
        private const val TYPE_H4 = 9904
        private const val TYPE_H5 = 9905
        private const val TYPE_H6 = 9906
        private const val TYPE_P = 9907
        private const val TYPE_IMG = 9908
        private const val TYPE_UL = 9909
        /**
         * Shared by every adapter instance through the companion object, so ids stay distinct
         * across instances; the lock on getViewType keeps concurrent callers from getting the same
         * value.
         */
        private var nextViewType = 9910

        /** A view type no element type of this adapter uses, new on every call. */
        @JvmStatic
        @Synchronized
        fun getViewType(): Int = nextViewType++
    }
}
