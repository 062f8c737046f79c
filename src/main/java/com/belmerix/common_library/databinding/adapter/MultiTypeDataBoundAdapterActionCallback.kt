package com.belmerix.common_library.databinding.adapter

/**
 * Marker for the click callbacks that [MultiTypeDataBoundAdapter] hands to each item layout as `listItemClickCallback`.
 */
interface MultiTypeDataBoundAdapterActionCallback
