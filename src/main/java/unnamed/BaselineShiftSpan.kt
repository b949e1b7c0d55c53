/*
 * Moves spanned text vertically by the font ascent times multiplier, rounded up, and does the same
 * when measuring and drawing. Ascent is negative, so an ascent of -20 with multiplier 0.5 shifts
 * the text by -10, raising it.
 */
package unnamed

import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import kotlin.math.ceil

open class BaselineShiftSpan(val multiplier: Float) : MetricAffectingSpan() {

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.baselineShift += ceil(textPaint.ascent() * multiplier).toInt()
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.baselineShift += ceil(textPaint.ascent() * multiplier).toInt()
    }
}
