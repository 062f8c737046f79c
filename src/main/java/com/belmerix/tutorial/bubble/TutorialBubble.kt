/*
 * Builds a tutorial bubble that points at a target view and then starts showing it. The nested
 * Builder collects the styling, the highlight views, the listeners and the parent layout, and
 * build() always hands the builder to LayoutManagedTutorialBubble and calls showTutorial() on it.
 * Subclasses supply the dimensions and the show, dismiss and lifecycle steps. The base class
 * inflates the layout, notifies the inflated listener and configures a
 * TutorialScreenContainerLayout. The companion's simple() preconfigures a dismissible bubble with
 * text and an optional button.
 */
package com.belmerix.tutorial.bubble

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import com.belmerix.tutorial.bubble.screen.LayoutManagedTutorialBubble
import com.belmerix.tutorial.bubble.target.Target
import com.belmerix.tutorial.bubble.utils.Utils
import com.belmerix.tutorial.bubble.view.HighlightView
import com.belmerix.tutorial.bubble.view.TutorialScreenContainerLayout

abstract class TutorialBubble(private val builder: Builder) {

    class Builder(val context: Context, val target: Target, val tutorialLayoutRes: Int) {
        var offset: Int = 0
        var parentLayout: View?

        var onTutorialInflatedListener: OnTutorialInflatedListener? = null

        val highlightViews = ArrayList<HighlightView>()

        var dimBackground: Boolean = false
        var backgroundColor: Int = Color.WHITE

        var funnelWidth: Int
        var funnelLength: Int

        var dismissible: Boolean = false

        var onTutorialDismissedListener: OnTutorialDismissedListener? = null

        /**
         * The funnel defaults are 24dp wide and 16dp long, converted to pixels. parentLayout
         * defaults to the target view's root view, so target.view must already exist when the
         * Builder is constructed.
         */
        init {
            funnelWidth = Utils.dpToPx(context, 24)
            funnelLength = Utils.dpToPx(context, 16)
            parentLayout = target.view.rootView
        }

        fun dimBackground(dim: Boolean) = apply { dimBackground = dim }
        fun funnelWidth(value: Int) = apply { funnelWidth = value }
        fun funnelLength(value: Int) = apply { funnelLength = value }
        fun backgroundColor(value: Int) = apply { backgroundColor = value }
        fun offset(value: Int) = apply { offset = value }
        fun onInflatedListener(onInflatedListener: OnTutorialInflatedListener?) =
                apply { onTutorialInflatedListener = onInflatedListener }

        fun onDismissedListener(onDismissedListener: OnTutorialDismissedListener?) =
                apply { onTutorialDismissedListener = onDismissedListener }

        fun addHighlightView(view: View, useViewBoundsAsMask: Boolean): Builder {
            highlightViews.add(HighlightView(view, useViewBoundsAsMask))
            return this
        }

        fun dismissible(dismiss: Boolean) = apply { dismissible = dismiss }

        fun parentLayout(view: View?) = apply { parentLayout = view }

        /**
         * Building and showing are one step: the returned bubble has already had showTutorial()
         * called on it.
         */
        fun build(): TutorialBubble {
            return LayoutManagedTutorialBubble(this).showTutorial()
        }
    }

    /**
     * showTutorial() sets this flag to true and dismissTutorial() sets it to false, so subclasses
     * can read it to learn whether the bubble is still wanted.
     */
    protected var mShouldShow: Boolean = false

    companion object {
        @JvmOverloads
        fun build(context: Context, target: Target, tutorialLayoutRes: Int,
                  block: (Builder.() -> Unit)? = null): TutorialBubble {
            val builder = Builder(context, target, tutorialLayoutRes)
            // The block runs on the fresh builder before build(), so anything it sets replaces the
            // defaults from init.
            block?.invoke(builder)
            return builder.build()
        }

        @JvmOverloads
        fun simple(
                target: Target,
                tutorialText: String,
                buttonText: String? = null,
                buttonListener: View.OnClickListener? = null,
                onDismissed: (TutorialBubble.() -> Unit)? = null,
                block: (Builder.() -> Unit)? = null
        ): TutorialBubble {
            // The inflated layout is expected to hold a TextView with android.R.id.text1 and a
            // Button with android.R.id.button1. findViewById returns a platform type, so if either
            // view is missing, setting its text throws a NullPointerException.
            return build(target.view.context, target, R.layout.simple_bubble_tutorial) {
                addHighlightView(target.view, false)
                parentLayout = target.view.rootView
                dismissible(true)
                backgroundColor(
                        ContextCompat.getColor(target.view.context, R.color.notification_bubble_blue)
                )
                onInflatedListener(object : OnTutorialInflatedListener {
                    override fun onTutorialInflated(bubble: TutorialBubble, tutorialView: View) {
                        tutorialView.findViewById<TextView>(android.R.id.text1).text = tutorialText
                        val button = tutorialView.findViewById<Button>(android.R.id.button1)
                        if (buttonText != null) {
                            button.text = buttonText
                            // A click first starts the dismissal and only then forwards the click
                            // to buttonListener. The dismissed callback therefore comes later,
                            // when the transition ends.
                            button.setOnClickListener {
                                bubble.dismissTutorial()
                                buttonListener?.onClick(it)
                            }
                            button.visibility = View.VISIBLE
                        } else {
                            button.visibility = View.GONE
                        }
                    }
                })
                onDismissedListener(object : OnTutorialDismissedListener {
                    override fun onTutorialDismissed(bubble: TutorialBubble) {
                        onDismissed?.invoke(bubble)
                    }
                })
                // The caller's block runs last, so it can override any setting above, including
                // the inflated and dismissed listeners.
                block?.invoke(this)
            }
        }
    }

    interface OnTutorialInflatedListener {
        fun onTutorialInflated(bubble: TutorialBubble, tutorialView: View)
    }

    interface OnTutorialDismissedListener {
        fun onTutorialDismissed(bubble: TutorialBubble)
    }

    protected fun createContainerLayoutWithTutorial(): TutorialScreenContainerLayout {
        // The view is inflated with no parent, so layout params from the root element of the XML
        // are not applied. The listener gets this bare view before it is wrapped in the container.
        val inflaterView = LayoutInflater.from(builder.context).inflate(builder.tutorialLayoutRes, null)
        builder.onTutorialInflatedListener?.onTutorialInflated(this, inflaterView)
        val tutorialLayout = TutorialScreenContainerLayout(builder.context)
        // Turning off clipping lets children draw past the padding and outside the container's
        // bounds.
        tutorialLayout.clipToPadding = false
        tutorialLayout.clipChildren = false
        tutorialLayout.init(inflaterView, builder.target, builder.dimBackground, getTutorialDimensions())
        tutorialLayout.setFunnelWidth(builder.funnelWidth)
        tutorialLayout.setFunnelLength(builder.funnelLength)
        tutorialLayout.setOffSetFromAnchor(builder.offset)
        tutorialLayout.setTutorialBackgroundColor(builder.backgroundColor)
        tutorialLayout.setHighlightViews(builder.highlightViews)
        // An 8dp padding is applied on every side.
        val padding = Utils.dpToPx(builder.context, 8)
        tutorialLayout.setPadding(padding, padding, padding, padding)
        // The dismissible flag is read once, when the container is created. Tapping anywhere on
        // the container then dismisses the bubble.
        if (builder.dismissible) {
            tutorialLayout.setOnClickListener {
                dismissTutorial()
            }
        }

        return tutorialLayout
    }

    protected abstract fun getTutorialDimensions(): TutorialScreenContainerLayout.TutorialScreenDimension

    protected open fun showTutorial(): TutorialBubble {
        mShouldShow = true
        onShowTutorial()
        return this
    }

    abstract fun onShowTutorial()

    abstract fun onDismissTutorial(listener: Transition.TransitionListener)

    abstract fun isShowing(): Boolean

    /**
     * mShouldShow is cleared before the subclass starts its dismissal. The dismissed listener runs
     * only from onTransitionEnd, so it fires only if the transition passed to onDismissTutorial
     * reaches its end.
     */
    fun dismissTutorial() {
        mShouldShow = false
        onDismissTutorial(object : TransitionListenerAdapter() {
            override fun onTransitionEnd(transition: Transition) {
                builder.onTutorialDismissedListener?.onTutorialDismissed(this@TutorialBubble)
            }
        })
    }

    abstract fun setDismissible(dismissible: Boolean)

    abstract fun onPause()

    abstract fun onResume()
}
