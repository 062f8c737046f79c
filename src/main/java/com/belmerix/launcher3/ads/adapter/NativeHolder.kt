package com.belmerix.launcher3.ads.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/** The list row that shows a native ad: the ad's view goes into the row's frame. */
class NativeHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun bindTo(item: NativeAdItem) {
        val frame = itemView as? FrameLayout ?: return
        // Rebinding to the same frame does nothing. Otherwise the view first leaves its old row,
        // since addView throws for a view that already has a parent.
        if (item.view.parent === frame) return
        (item.view.parent as? ViewGroup)?.removeView(item.view)
        // The frame then holds only this ad.
        frame.removeAllViews()
        frame.addView(item.view)
    }
}
