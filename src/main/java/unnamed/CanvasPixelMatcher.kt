/*
 * Answers foreground queries by drawing the shape once, on first use, into a square size-by-size
 * bitmap, black on white, and keeping its pixel array. Queries at any diameter are scaled onto
 * that raster by sampling the nearest pixel. A point counts as foreground only when its pixel is
 * exactly black, so blended antialiased edge pixels read as background. The neighbors argument is
 * ignored.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

class CanvasPixelMatcher(private val size: Int, private val shapeModifier: CanvasShapeModifier) :
    ShapeModifier {
    private val foregroundPaint: Paint
    private val backgroundPaint: Paint

    init {
        foregroundPaint = Paint()
        foregroundPaint.setColor(Color.BLACK)
        foregroundPaint.setAntiAlias(true)

        backgroundPaint = Paint()
        backgroundPaint.setColor(Color.WHITE)
        backgroundPaint.setAntiAlias(true)
    }

    // width is always equal to height i.e. painter takes square bitmap
    private val pixels: IntArray by lazy {
        val bitmap = Bitmap.createBitmap(
            size, size, Bitmap.Config.ARGB_8888
        )
        bitmap.eraseColor(backgroundPaint.color)
        val canvas = Canvas(bitmap)
        shapeModifier.draw(canvas, foregroundPaint, backgroundPaint)
        val pixels = IntArray(size * size)
        bitmap.getPixels(pixels, 0, size, 0, 0, size, size)
        bitmap.recycle()
        pixels
    }

    override fun isForegroundAt(x: Int, y: Int, diam: Int, neighbors: Neighbors): Boolean {
        // Example: size 100 and diam 50 give k 2, so (10, 5) reads pixels[20 + 100 * 10], which is
        // pixels[1020].
        val k = size.toFloat() / diam
        return pixels[(x * k).toInt() + size * (y * k).toInt()] == foregroundPaint.color
    }
}
