package unnamed

import android.graphics.Canvas
import android.graphics.Paint

/**
 * Whether the pixel (x, y) of an element diam pixels wide is foreground.
 */
interface ShapeModifier {
    fun isForegroundAt(x: Int, y: Int, diam: Int, neighbors: Neighbors): Boolean
}

/**
 * A shape drawn on a canvas: foreground with drawPaint, cleared parts with erasePaint.
 */
interface CanvasShapeModifier {
    fun draw(canvas: Canvas, drawPaint: Paint, erasePaint: Paint)
}
