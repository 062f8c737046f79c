/*
 * Places one tutorial view, added by init, next to a target view, and gives it a bubble background
 * whose funnel points at the target's centre. Placement reads the funnel, offset and colour values
 * in onLayout, so init and the setters must come before the layout they should affect. When
 * dimming is on, everything except the highlight views is darkened before the bubble is drawn.
 */
package com.belmerix.tutorial.bubble.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Region
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.belmerix.tutorial.bubble.graphics.BubbleDrawable
import com.belmerix.tutorial.bubble.target.Target

/**
 * Covers its parent: holds the tutorial view in a bubble whose funnel points at the target, below the
 * target when it fits there and above it otherwise, and dims everything else but the highlighted views.
 */
class TutorialScreenContainerLayout(context: Context) : FrameLayout(context) {

    /** The bubble's layout size (a size in pixels, or a LayoutParams constant). */
    class TutorialScreenDimension(val width: Int, val height: Int)

    private lateinit var tutorialView: View
    private lateinit var target: Target
    private var dimBackground = false
    private var funnelWidth = 0
    private var funnelLength = 0
    private var offset = 0
    private var bubbleColor = Color.WHITE
    private var highlightViews: List<HighlightView> = emptyList()

    fun init(tutorialView: View, target: Target, dimBackground: Boolean, dimension: TutorialScreenDimension) {
        this.tutorialView = tutorialView
        this.target = target
        this.dimBackground = dimBackground
        setWillNotDraw(false)
        addView(tutorialView, LayoutParams(dimension.width, dimension.height))
    }

    fun setFunnelWidth(width: Int) { funnelWidth = width }

    fun setFunnelLength(length: Int) { funnelLength = length }

    fun setOffSetFromAnchor(offset: Int) { this.offset = offset }

    fun setTutorialBackgroundColor(color: Int) { bubbleColor = color }

    fun setHighlightViews(views: List<HighlightView>) { highlightViews = views }

    /** The bounds of [view] in this layout's coordinates. */
    private fun boundsOf(view: View): Rect {
        // Both positions are window coordinates, so their difference gives the view's place
        // relative to this layout wherever each sits in the hierarchy.
        val mine = IntArray(2).also { getLocationInWindow(it) }
        val its = IntArray(2).also { view.getLocationInWindow(it) }
        val left = its[0] - mine[0]
        val top = its[1] - mine[1]
        return Rect(left, top, left + view.width, top + view.height)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val anchor = boundsOf(target.view)
        val width = tutorialView.measuredWidth
        val height = tutorialView.measuredHeight
        // The bubble goes below only if it fits above the bottom padding together with the funnel
        // and offset. With a height of 1000, anchor bottom 700, funnel 20, offset 10 and a 300 px
        // bubble, the total of 1030 is too much, so the bubble sits above the anchor, at its top
        // minus 330.
        val below = anchor.bottom + funnelLength + offset + height <= bottom - top - paddingBottom
        // Centres the bubble on the anchor, clamped to the padded width. maxOf keeps the range
        // non-empty when the bubble is wider than the space, which coerceIn would reject.
        val x = (anchor.centerX() - width / 2).coerceIn(paddingLeft, maxOf(paddingLeft, right - left - paddingRight - width))
        val y = if (below) anchor.bottom + funnelLength + offset else anchor.top - funnelLength - offset - height
        tutorialView.layout(x, y, x + width, y + height)
        // The funnel point is the anchor centre's fraction of the bubble width. For an anchor at
        // 350 with a 200 px bubble in a 400 px layout, x is clamped to 200, giving 0.75.
        tutorialView.background = BubbleDrawable.createBubbleBuilder()
            .setBackgroundColor(bubbleColor)
            .setBubbleCorner(funnelWidth / 2)
            .setFunnelGravity(if (below) Gravity.TOP else Gravity.BOTTOM)
            .setFunnelWidth(funnelWidth)
            .setFunnelHeight(funnelLength)
            .setFunnelPointRelative(if (width > 0) (anchor.centerX() - x).toFloat() / width else 0.5f)
            .build()
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (dimBackground) {
            canvas.save()
            // Each clip removes one highlighted view's bounds, so those views stay undimmed. The
            // restore drops the clip before the children draw.
            highlightViews.forEach { canvas.clipRect(boundsOf(it.view), Region.Op.DIFFERENCE) }
            canvas.drawColor(DIM_COLOR)
            canvas.restore()
        }
        super.dispatchDraw(canvas)
    }

    companion object {
        private const val DIM_COLOR = 0x99000000.toInt()
    }
}
