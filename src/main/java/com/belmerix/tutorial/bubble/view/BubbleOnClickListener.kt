package com.belmerix.tutorial.bubble.view

import android.view.View
import com.belmerix.tutorial.bubble.TutorialBubble
import com.belmerix.tutorial.bubble.target.ViewTarget
import com.belmerix.tutorial.bubble.utils.TutorialBubbleManager

// Shows a TutorialBubble only during the first interaction, afterwards runs the real click action
class BubbleOnClickListener(
    private val tag: String?, // deciding whether this is the first event, so decides whether to show TutorialBubble
    private val tutorialText: String, // description text
    private val buttonText: String, // button text
    private val buttonListener: View.OnClickListener?, // button click listener
    private val onClickAction: View.OnClickListener // the real onClick function
): View.OnClickListener {

    private var mTutorialBubble : TutorialBubble? = null

    override fun onClick(v: View) {
        // Checking this also marks the tag as shown, so the second click skips the bubble and runs
        // the real action.
        if (TutorialBubbleManager.shouldShowBubble(v.context, tag)) {
            // The dismiss callback clears the reference so a later click does not dismiss a bubble
            // that is already gone.
            mTutorialBubble = TutorialBubble.simple(ViewTarget(v), tutorialText, buttonText, buttonListener, {
                mTutorialBubble = null
            })
        } else {

            // Dismisses a bubble still on screen before running the real action.
            mTutorialBubble?.let {
                it.dismissTutorial()
            }

            onClickAction.onClick(v) // if the tutorial bubble has already appeared once, do the real events
        }
    }
}
