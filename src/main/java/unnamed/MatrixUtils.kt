package unnamed

import android.graphics.Matrix

/** Helpers for 4x4 matrices stored as 16 floats, where index 12 and 13 hold the x and y offsets. */
object MatrixUtils {
    fun reset(matrix: FloatArray) {
        for (i in 0 until 16) {
            matrix[i] = if (i % 5 == 0) 1f else 0f
        }
    }

    /** A rotation by [degreesClockwise] about ([px], [py]). */
    fun rotationMatrix(degreesClockwise: Float, px: Float, py: Float): Matrix =
        Matrix().apply { setRotate(degreesClockwise, px, py) }
}
