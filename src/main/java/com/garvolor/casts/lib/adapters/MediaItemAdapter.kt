package com.garvolor.casts.lib.adapters

import com.garvolor.casts.lib.MediaItemData
import com.garvolor.casts.lib.R

/**
 * Every row uses the same layout, so all items share one view type and one pool of recycled
 * holders.
 */
class MediaItemAdapter(onClickListener: DataBindingAdapter.ItemClickListener<MediaItemData>,
                       private val layoutId: Int = R.layout.podcast_show_media_item
) :
    DataBindingAdapter<MediaItemData>(onClickListener, MediaItemData.diffCallback()) {

    // The layout id doubles as the view type so that onCreateViewHolder inflates it.
    override fun getItemViewType(position: Int): Int {
        return layoutId
    }
}
