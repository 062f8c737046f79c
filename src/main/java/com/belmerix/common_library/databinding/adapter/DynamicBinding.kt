/*
 * Lets an item apply extra binding to its own view holder.
 */
package com.belmerix.common_library.databinding.adapter

interface DynamicBinding {
    fun bind(holder: DataBoundViewHolder<*>)
}
