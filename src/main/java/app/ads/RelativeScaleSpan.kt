package app.ads

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/** Scales the text it covers by a factor of the surrounding text size (0.5f: half the size). */
class RelativeScaleSpan(private val proportion: Float) : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) = scale(paint)

    /**
     * Measuring is scaled too, so 16px text at 0.5f is both laid out and drawn at 8px.
     */
    override fun updateMeasureState(paint: TextPaint) = scale(paint)

    private fun scale(paint: TextPaint) {
        paint.textSize *= proportion
    }
}
