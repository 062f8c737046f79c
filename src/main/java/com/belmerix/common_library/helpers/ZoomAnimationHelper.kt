package com.belmerix.common_library.helpers

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.os.Handler
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

/**
 * Registers itself as an observer of the owner's lifecycle so a running animation is cancelled
 * when the owner is destroyed.
 */
class ZoomAnimationHelper(private val lifecycleOwner: LifecycleOwner) : LifecycleObserver {

    companion object {
        const val DURATION_ANIMATION_EXPANDING = 300
    }

    private var currentAnimator: Animator? = null

    /**
     * Cancelling fires onAnimationCancel, which hides the expanded view and runs the callback.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun cleanUp() {
        // Cleared before cancelling, since the cancel callback comes back here.
        val animator = currentAnimator
        currentAnimator = null
        animator?.cancel()
    }

    fun zoomInToSmallerView(
        expandedView: View,
        expandedViewContainer: View,
        startingView: View,
        callback: () -> Unit
    ) {
        // Adding the same observer again on later calls has no extra effect.
        lifecycleOwner.lifecycle.addObserver(this)

        // If there's an animation in progress, cancel it immediately and proceed with this one.
        // Its cancel handler hides the view, so the view is shown only after it.
        currentAnimator?.cancel()
        expandedView.visibility = View.VISIBLE

        // Calculate the starting and ending bounds for the zoomed-in image. This step
        // involves lots of math. Yay, math.
        val startBounds = Rect()
        val finalBounds = Rect()
        val globalOffset = Point()

        // The start bounds are the global visible rectangle of the smaller view,
        // and the final bounds are the global visible rectangle of the expanded
        // view. Also, set the container view's offset as the origin for the
        // bounds, since that's the origin for the positioning animation
        // properties (X, Y).
        startingView.getGlobalVisibleRect(startBounds)
        expandedView.getGlobalVisibleRect(finalBounds)
        // Only the offset is used; it is the container's origin in global coordinates.
        expandedViewContainer.getGlobalVisibleRect(Rect(), globalOffset)
        startBounds.offset(-globalOffset.x, -globalOffset.y)
        finalBounds.offset(-globalOffset.x, -globalOffset.y)

        val startBoundsF = RectF(startBounds)
        val finalBoundsF = RectF(finalBounds)

        // Move the start bounds inward by half of the aspect ratio difference
        // to the final bounds. Also calculate the start scaling
        // factor (the end scaling factor is always 1.0).
        val startScale: Float
        // Compares aspect ratios; a wider final box is fitted to the start height, otherwise to
        // the start width. For example, a 100x100 start and a 200x100 final give startScale 1.0,
        // startWidth 200 and deltaWidth 50, so left moves right by 50.
        if (finalBoundsF.width() / finalBoundsF.height()
            > startBoundsF.width() / startBoundsF.height()
        ) {
            // Narrow start bounds horizontally
            startScale = startBoundsF.height() / finalBoundsF.height()
            val startWidth: Float = startScale * finalBoundsF.width()
            val deltaWidth: Float = (startWidth - startBoundsF.width()) / 2
            // Truncating to Int drops fractions, so bounds may be off by one pixel.
            startBoundsF.left += deltaWidth.toInt()
            startBoundsF.right -= deltaWidth.toInt()
        } else {
            // Narrow start bounds vertically
            startScale = startBoundsF.width() / finalBoundsF.width()
            val startHeight: Float = startScale * finalBoundsF.height()
            val deltaHeight: Float = (startHeight - startBoundsF.height()) / 2
            startBoundsF.top += deltaHeight.toInt()
            startBoundsF.bottom -= deltaHeight.toInt()
        }


        // Shared by the end and cancel paths, so the view is hidden and the callback runs on
        // either one.
        fun animationsEnded(expandedView: View, callback: () -> Unit) {
            expandedView.visibility = View.GONE
            // Calls cancel on the animator that just finished or was cancelled.
            cleanUp()
            callback.invoke()
        }

        // Build the animation on the expanded view. The animations are run concurrently.
        currentAnimator = AnimatorSet().apply {
            // The X, Y and scale animators are grouped with play and with, so all four run
            // together.
            play(
                ObjectAnimator.ofFloat(
                    expandedView,
                    View.X,
                    startBoundsF.left,
                    finalBoundsF.left
                )
            )
                .apply {
                    with(ObjectAnimator.ofFloat(expandedView, View.Y, startBoundsF.top, finalBoundsF.top))
                    with(ObjectAnimator.ofFloat(expandedView, View.SCALE_X, startScale, 1f))
                    with(ObjectAnimator.ofFloat(expandedView, View.SCALE_Y, startScale, 1f))
                }

            // Both duration and interpolator apply to every child animator in the set.
            duration = DURATION_ANIMATION_EXPANDING.toLong()
            interpolator = DecelerateInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                // A cancelled animation also ends, so only the first of the two finishes it.
                private var finished = false

                override fun onAnimationCancel(animation: Animator) {
                    if (finished) return
                    finished = true
                    animationsEnded(expandedView, callback)
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (finished) return
                    finished = true
                    // Holds the final frame for 700 ms before hiding. This posted action is not
                    // cancelled on destroy, so the callback can run after the owner is gone.
                    Handler().postDelayed({
                        animationsEnded(expandedView, callback)
                    }, 700)
                }
            })
            start()
        }
    }
}
