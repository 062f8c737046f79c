package com.belmerix.common_library.databinding.adapter

/**
 * A list item that names the layout it is shown with; [MultiTypeDataBoundAdapter] uses it as the view type.
 */
interface LayoutBinding {
    /**
     * This must be a layout resource id. Items with equal ids share view holders.
     */
    val layoutId: Int
}
