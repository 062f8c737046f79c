package com.belmerix.launcher3.ads.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belmerix.launcher3.widget.ValueHolder

/** A list row that shows one item of type T. */
abstract class AbsHolder<T : ValueHolder>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Shows the item in this row; the row may later be reused for another item.
     */
    abstract fun bindTo(item: T)

    abstract fun unbind()
}
