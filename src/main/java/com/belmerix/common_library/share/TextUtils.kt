/*
 * Lets a view be dragged vertically inside a ConstraintLayout, and provides data-binding adapters
 * for text styling. The touch listener starts a plain-text drag when the view is pressed. The drag
 * listener, attached to the drop target, moves the dragged view's y with the pointer and turns
 * that position into a ConstraintLayout vertical bias when the drag ends. The binding adapters
 * apply paint flags, sp text size, vertical bias and style, and updateTextSettings reads those
 * same values back into ShareViewModel so they can be reapplied.
 */
package com.belmerix.common_library.share

import android.content.ClipData
import android.content.ClipDescription
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.util.TypedValue
import android.view.DragEvent
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter

fun getTouchListener(): View.OnTouchListener {
    // Returns true for every event, so the view consumes the whole gesture; clicks reach it only
    // through the performClick call on ACTION_UP.
    return View.OnTouchListener { v, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A CharSequence tag becomes both the clip text and its label; any other tag gives
                // null.
                val item = ClipData.Item(v.tag as? CharSequence)

                val dragData = ClipData(
                    v.tag as? CharSequence,
                    arrayOf(ClipDescription.MIMETYPE_TEXT_PLAIN),
                    item,
                )

                val myShadow = MyDragShadowBuilder()

                // startDragAndDrop exists from API 24; older releases use startDrag with the same
                // arguments, no local state and no flags.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    v.startDragAndDrop(
                        dragData,
                        myShadow,
                        null,
                        0,
                    )
                } else {
                    @Suppress("DEPRECATION")
                    v.startDrag(
                        dragData,
                        myShadow,
                        null,
                        0,
                    )
                }
            }

            MotionEvent.ACTION_UP -> {
                v.performClick()
            }

            else -> Unit
        }
        true
    }
}

private fun getCurrentBias(innerView: View, outerView: View) = innerView.y / outerView.height

/**
 * Converts the dragged view's y into a fraction of the parent height, giving 0 above the top. Near
 * the bottom it first moves the view up by its own height by writing innerView.y. Example: y 900,
 * height 100, parent 1000; 1000 exceeds 1000 - 100, so y becomes 800 and the bias is 0.8.
 */
private fun getVerticalBias(innerView: View, outerView: View): Float {
    return when {
        innerView.y < outerView.y -> {
            0f
        }

        innerView.y + innerView.height > outerView.height - innerView.height -> {
            innerView.y -= innerView.height

            getCurrentBias(innerView, outerView)
        }

        else -> {
            getCurrentBias(innerView, outerView)
        }
    }
}

fun getDragListener(viewToDrag: View, parentLayout: View): View.OnDragListener {
    return View.OnDragListener { view, event ->
        when (event.action) {
            DragEvent.ACTION_DRAG_STARTED -> {
                // Returning false declines the drag, so this listener gets no further events for
                // drags that carry no plain text.
                if (event.clipDescription.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                    view.invalidate()

                    true
                } else {
                    false
                }
            }

            DragEvent.ACTION_DRAG_ENTERED -> {
                view.invalidate()

                true
            }

            DragEvent.ACTION_DRAG_LOCATION -> {
                // event.y is in the listener view's coordinates, and only the vertical position
                // follows the pointer.
                viewToDrag.y = event.y

                true
            }

            DragEvent.ACTION_DRAG_EXITED -> {
                view.invalidate()

                true
            }

            DragEvent.ACTION_DROP -> {
                (view as? ImageView)?.clearColorFilter()

                view.invalidate()

                true
            }

            DragEvent.ACTION_DRAG_ENDED -> {
                val verticalBias = getVerticalBias(viewToDrag, parentLayout)

                (viewToDrag.layoutParams as ConstraintLayout.LayoutParams)
                    .verticalBias = (verticalBias * 100).toInt() / 100f

                (view as? ImageView)?.clearColorFilter()

                view.invalidate()

                true
            }

            else -> false
        }
    }
}

/**
 * Undoes the font-scaled density that the sp unit in textSize applies; with scaledDensity 2, 32 px
 * gives 16 sp.
 */
private fun pxToSp(context: Context, px: Float) = px / context.resources.displayMetrics.scaledDensity

@BindingAdapter("paintFlags")
fun paintFlags(textView: TextView, flag: Int) {
    textView.paintFlags = flag
}

@BindingAdapter("textSize")
fun textSize(textView: TextView, size: Float) {
    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
}

@BindingAdapter("verticalBias")
fun verticalBias(textView: TextView, bias: Float) =
    (textView.layoutParams as? ConstraintLayout.LayoutParams)?.run {
        verticalBias = bias
    }

@BindingAdapter("textStyle")
fun textStyle(textView: TextView, style: Int) {
    // Keeps the current typeface family and changes only its style.
    textView.setTypeface(textView.typeface, style)
}

/**
 * Stores the current look in the same units the binding adapters take, so the size round-trips as
 * sp. A null typeface is stored as NORMAL, and the layout params must be ConstraintLayout params
 * or the cast throws.
 */
fun updateTextSettings(context: Context, textView: TextView, viewModel: ShareViewModel) {
    viewModel.apply {
        textStylingFlags = textView.typeface?.style ?: Typeface.NORMAL
        paintFlag = textView.paintFlags
        textSize = pxToSp(context, textView.textSize)
        verticalBias = (textView.layoutParams as ConstraintLayout.LayoutParams).verticalBias
    }
}

/**
 * Records the spinner position, then the text settings.
 */
fun updateTextSettings(context: Context, textView: TextView, viewModel: ShareViewModel, spinner: Spinner) {
    viewModel.spinnerSelection = spinner.selectedItemPosition
    updateTextSettings(context, textView, viewModel)
}
