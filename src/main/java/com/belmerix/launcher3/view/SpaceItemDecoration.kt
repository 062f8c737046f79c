package com.belmerix.launcher3.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Puts [space] pixels between the items of a linear list (none after the last one). */
class SpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // NO_POSITION marks a view being removed; the last item gets no space after it.
        if (position == RecyclerView.NO_POSITION || position == state.itemCount - 1) return
        // Any layout manager that isn't a horizontal LinearLayoutManager gets bottom space.
        val horizontal = (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
        if (horizontal) outRect.right = space else outRect.bottom = space
    }
}
