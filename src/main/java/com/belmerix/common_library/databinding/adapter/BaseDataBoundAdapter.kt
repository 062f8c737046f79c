/*
 * Lets subclasses supply only a layout id per position and the binding of each row. The adapter
 * creates holders from that id and flushes bindings after every bind.
 */
package com.belmerix.common_library.databinding.adapter

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter whose view type is the item's layout id and whose rows are data-bound.
 */
abstract class BaseDataBoundAdapter<T : ViewDataBinding> : RecyclerView.Adapter<DataBoundViewHolder<T>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBoundViewHolder<T> =
        DataBoundViewHolder.create(parent, viewType)

    override fun onBindViewHolder(holder: DataBoundViewHolder<T>, position: Int) {
        // An empty payload list asks bindItem for a full bind.
        onBindViewHolder(holder, position, emptyList())
    }

    override fun onBindViewHolder(holder: DataBoundViewHolder<T>, position: Int, payloads: List<Any>) {
        bindItem(holder, position, payloads)
        // Runs the row's pending bindings now, so its views hold the new data before RecyclerView
        // measures and draws it.
        holder.binding.executePendingBindings()
    }

    override fun getItemViewType(position: Int): Int = getItemLayoutId(position)

    protected abstract fun bindItem(holder: DataBoundViewHolder<T>, position: Int, payloads: List<Any>)

    @LayoutRes
    abstract fun getItemLayoutId(position: Int): Int
}
