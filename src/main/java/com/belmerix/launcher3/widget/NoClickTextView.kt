/*
 * Defines a text view that consumes every touch and ignores any click listener, so it shows text
 * but never reacts to taps.
 */
package com.belmerix.launcher3.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

class NoClickTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
    AppCompatTextView(context, attrs, defStyleAttr)
{
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean
    {
        // Returning true marks the event as handled here, so it is not passed on to parent views.
        return true
    }

    override fun setOnClickListener(l: View.OnClickListener?)
    {
        // Click listeners are ignored
    }
}
