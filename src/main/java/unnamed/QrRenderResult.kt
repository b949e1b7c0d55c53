/*
 * Immutable bundle of a ZXing bit matrix with padding, sizing, shape and error values.
 */
package unnamed

import com.google.zxing.common.BitMatrix

data class QrRenderResult(
    val bitMatrix: BitMatrix,
    val paddingX: Int,
    val paddingY: Int,
    val pixelSize: Int,
    val shapeIncrease: Int,
    val frame: QrShape,
    val ball: QrShape,
    val error: Int,
)
