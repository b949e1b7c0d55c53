// Stand-in for the QR generator library's drawable: encodes the payload with ZXing and draws its modules in the given colours, and the logo in the centre.
package com.github.alexzhirkevich.customqrgenerator.vector

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import com.github.alexzhirkevich.customqrgenerator.QrData
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColor
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogoPadding
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

class QrCodeDrawable(
    private val data: QrData,
    private val options: QrVectorOptions = QrVectorOptions.Builder().build()
) : Drawable() {

    /** The code's modules, one bit each, with no quiet zone. */
    val matrix: BitMatrix = QRCodeWriter().encode(
        data.encode(),
        BarcodeFormat.QR_CODE,
        0,
        0,
        mapOf(EncodeHintType.MARGIN to 0, EncodeHintType.ERROR_CORRECTION to if (options.logo != null) ErrorCorrectionLevel.H else ErrorCorrectionLevel.M, EncodeHintType.CHARACTER_SET to "UTF-8")
    )

    private val paint = Paint().apply { isAntiAlias = false }
    private var paintAlpha = 255

    override fun draw(canvas: Canvas) {
        val size = minOf(bounds.width(), bounds.height()).toFloat()
        if (size <= 0f) return
        val colors = options.colors
        if (colors.light is QrVectorColor.Solid) {
            fill(canvas, colors.light.color, bounds.left.toFloat(), bounds.top.toFloat(), size, size)
        }
        val pad = size * options.padding
        val cell = (size - 2 * pad) / matrix.width
        for (y in 0 until matrix.height) {
            for (x in 0 until matrix.width) {
                if (!matrix.get(x, y)) continue
                val color = when (finderPart(x, y)) {
                    FinderPart.BALL -> colors.ball.takeIf { it is QrVectorColor.Solid } ?: colors.dark
                    FinderPart.FRAME -> colors.frame.takeIf { it is QrVectorColor.Solid } ?: colors.dark
                    FinderPart.NONE -> colors.dark
                }
                fill(canvas, color.color, bounds.left + pad + x * cell, bounds.top + pad + y * cell, cell, cell)
            }
        }
        val logo = options.logo ?: return
        val box = (size - 2 * pad) * logo.size
        val left = bounds.left + (size - box) / 2
        val top = bounds.top + (size - box) / 2
        if (logo.backgroundColor is QrVectorColor.Solid) fill(canvas, logo.backgroundColor.color, left, top, box, box)
        val inset = (box * ((logo.padding as? QrVectorLogoPadding.Natural)?.value ?: 0f) / 2).toInt()
        logo.drawable?.run {
            setBounds(left.toInt() + inset, top.toInt() + inset, (left + box).toInt() - inset, (top + box).toInt() - inset)
            draw(canvas)
        }
    }

    private enum class FinderPart { NONE, FRAME, BALL }

    /** The three 7x7 finder patterns: their 3x3 centre is the ball, the rest the frame. */
    private fun finderPart(x: Int, y: Int): FinderPart {
        val n = matrix.width
        val origins = listOf(0 to 0, n - 7 to 0, 0 to n - 7)
        for ((ox, oy) in origins) {
            val dx = x - ox
            val dy = y - oy
            if (dx in 0..6 && dy in 0..6) {
                return if (dx in 2..4 && dy in 2..4) FinderPart.BALL else FinderPart.FRAME
            }
        }
        return FinderPart.NONE
    }

    private fun fill(canvas: Canvas, color: Int, left: Float, top: Float, width: Float, height: Float) {
        paint.color = color
        paint.alpha = paint.alpha * paintAlpha / 255
        canvas.drawRect(left, top, left + width, top + height, paint)
    }

    override fun getIntrinsicWidth(): Int = (matrix.width * 8 / (1 - 2 * options.padding)).toInt()

    override fun getIntrinsicHeight(): Int = intrinsicWidth

    override fun setAlpha(alpha: Int) {
        paintAlpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
