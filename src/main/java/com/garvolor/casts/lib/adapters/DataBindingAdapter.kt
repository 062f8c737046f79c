/*
 * A generic RecyclerView list adapter that inflates each row with data binding and sends row
 * clicks to a callback. ListAdapter diffs submitted lists with the given item callback.
 * onCreateViewHolder inflates the view type as a layout id, so subclasses must return a layout
 * resource from getItemViewType.
 */
package com.garvolor.casts.lib.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

abstract class DataBindingAdapter<T>(private val onClickListener: ItemClickListener<T>, diffCallback: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, DataBindingViewHolder<T>>(diffCallback) {

    class ItemClickListener<T>(private val callback: (T) -> Unit) {
        fun dispatch(item: T) {
            callback.invoke(item)
        }
    }

    override fun onBindViewHolder(holder: DataBindingViewHolder<T>, position: Int) {
        val currentItem = getItem(position)
        // The handler keeps the item fetched at bind time, so a click dispatches that item until
        // the row is bound again.
        holder.itemView.setOnClickListener {
            onClickListener.dispatch(currentItem)
        }
        holder.bind(currentItem, position)
    }

    // The view type is the layout resource id to inflate.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder<T> {
        val v: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false)
        return DataBindingViewHolder(v)
    }
}
