/*
 * Shows the tutorial by adding a full-size container, built by the base class, to the builder's
 * parent layout, and dismisses it by removing that container under a fade. The container reference
 * is the showing state: it is set on show and cleared on dismiss, and pause, resume and
 * setDismissible act only while it exists.
 */
package com.belmerix.tutorial.bubble.screen

import android.view.ViewGroup
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.belmerix.tutorial.bubble.TutorialBubble
import com.belmerix.tutorial.bubble.view.TutorialScreenContainerLayout

/**
 * A bubble laid over its parent layout (the target's root view by default) as a full-size container.
 */
class LayoutManagedTutorialBubble(private val mBuilder: TutorialBubble.Builder) : TutorialBubble(mBuilder) {

    private var mContainer: TutorialScreenContainerLayout? = null

    override fun getTutorialDimensions() = TutorialScreenContainerLayout.TutorialScreenDimension(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    public override fun showTutorial(): TutorialBubble = super.showTutorial()

    override fun onShowTutorial() {
        // If the parent layout is not a ViewGroup, nothing is added and the bubble never shows.
        val parent = mBuilder.parentLayout as? ViewGroup ?: return
        mContainer = createContainerLayoutWithTutorial().also {
            parent.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    override fun onDismissTutorial(listener: Transition.TransitionListener) {
        val container = mContainer ?: return
        val parent = container.parent as? ViewGroup ?: return
        // The fade must begin before removeView so that the removal is animated. The caller's
        // listener is told when the fade ends.
        TransitionManager.beginDelayedTransition(parent, Fade().addListener(listener))
        parent.removeView(container)
        mContainer = null
    }

    override fun isShowing(): Boolean = mShouldShow && mContainer?.parent != null

    override fun setDismissible(dismissible: Boolean) {
        mContainer?.setOnClickListener(if (dismissible) android.view.View.OnClickListener { dismissTutorial() } else null)
        mContainer?.isClickable = dismissible
    }

    override fun onPause() {
        mContainer?.visibility = android.view.View.INVISIBLE
    }

    override fun onResume() {
        // Resuming shows the container again only if the bubble should still be shown.
        if (mShouldShow) mContainer?.visibility = android.view.View.VISIBLE
    }
}
