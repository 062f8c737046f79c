/*
 * Holds a list of arbitrary items, and each item picks its own layout by being a LayoutBinding.
 * Assigning items diffs the old list against the new one and dispatches the changes. addItems
 * appends and notifies the inserted range, addItemsSilent appends without notifying, and clear
 * empties the list and redraws everything.
 */
package com.belmerix.common_library.databinding.adapter

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.belmerix.common_library.BR

/**
 * A RecyclerView adapter for lists with several item layouts that use DataBinding.
 *
 * This adapter sets the `listItemData` variable in the layout with the List item, and the
 * `listItemClickCallback` with the [MultiTypeDataBoundAdapterActionCallback] variable if it
 * is set. Items implementing [DynamicBinding] get an additional binding call.
 */
class MultiTypeDataBoundAdapter(private val multiTypeDataBoundAdapterActionCallback: MultiTypeDataBoundAdapterActionCallback? = null)
    : BaseDataBoundAdapter<ViewDataBinding>() {

    fun addItems(vararg items: Any) {
        // The size before appending is where the new range starts; for example, 3 existing items
        // plus 2 added notifies positions 3 and 4.
        val oldSize = this.items.size
        (this.items as MutableList).addAll(items)
        this@MultiTypeDataBoundAdapter.notifyItemRangeInserted(oldSize, items.size)
    }

    /**
     * The adapter is not notified, so rows already shown do not change until a later notify call.
     */
    fun addItemsSilent(vararg items: Any) {
        (this.items as MutableList).addAll(items)
    }

    var items: List<Any> = ArrayList()
        set(value) {
            // The diff runs while the field still holds the old list, so it compares the old list
            // with the incoming one.
            val diffResult = DiffUtil.calculateDiff(ListDiffCallback(items, value))

            // toMutableList makes a copy, so later appends and clears do not change the caller's
            // list.
            field = value.toMutableList()
            // Changes are dispatched after the field is set, so any bind they trigger reads the
            // new list.
            diffResult.dispatchUpdatesTo(this)
        }

    override fun bindItem(holder: DataBoundViewHolder<ViewDataBinding>, position: Int, payloads: List<Any>) {
        val model = items[position]

        holder.binding.setVariable(BR.listItemData, items[position])

        if (multiTypeDataBoundAdapterActionCallback != null) {
            holder.binding.setVariable(BR.listItemClickCallback, multiTypeDataBoundAdapterActionCallback)
        }

        (model as? DynamicBinding)?.bind(holder)
    }

    fun clear() {
        (this.items as ArrayList).clear()
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int = items.size

    @LayoutRes override fun getItemLayoutId(position: Int): Int {
        val item = getItem(position)

        when (item) {
            is LayoutBinding -> return item.layoutId
            else -> throw IllegalArgumentException("unknown item type ${item!!::class.java.simpleName}")
        }
    }

    /**
     * A position past the end gives null instead of an index error.
     */
    private fun getItem(position: Int): Any? {
        return if (position < items.size) {
            items[position]
        } else {
            null
        }
    }

    /**
     * Both checks use equals, so an item that is no longer equal is treated as a removal plus an
     * insertion rather than an in-place change.
     */
    inner class ListDiffCallback(private val oldList: List<Any>,
                                 private val newList: List<Any>) : DiffUtil.Callback() {
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        override fun getNewListSize(): Int = newList.size
        override fun getOldListSize(): Int = oldList.size
    }


}
