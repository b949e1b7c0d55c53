/*
 * Fills a caller's float array with a view's transform up to window coordinates. mapMatrix resets
 * the array, and then recursion climbs to the root, which gets its window location less its own
 * scroll. Each level below adds its parent's negated scroll, its left/top offset and its view
 * matrix. The values array is the working storage for every MatrixMath call.
 */
package unnamed

import android.graphics.Matrix
import android.view.View

internal class ViewMatrixMapper(private val values: FloatArray) : MatrixTransform {
    private val location = IntArray(2)

    override fun mapMatrix(view: View, matrix: FloatArray) {
        MatrixUtils.reset(matrix)
        accumulateTransform(view, matrix)
    }

    private fun accumulateTransform(view: View, matrix: FloatArray) {
        val parent = view.parent
        if (parent is View) {
            // Recursing first applies every ancestor's offsets before the parent's scroll, this
            // view's position and own matrix.
            accumulateTransform(parent, matrix)

            translate(matrix, -parent.scrollX.toFloat(), -parent.scrollY.toFloat())
            translate(matrix, view.left.toFloat(), view.top.toFloat())
        } else {
            // The location array is reused across calls, so no new array is allocated.
            view.getLocationInWindow(location)

            translate(matrix, -view.scrollX.toFloat(), -view.scrollY.toFloat())
            translate(matrix, location[0].toFloat(), location[1].toFloat())
        }

        val viewMatrix = view.matrix
        // Concatenating an identity matrix would change nothing, so that step is skipped.
        if (!viewMatrix.isIdentity) {
            concat(matrix, viewMatrix)
        }
    }

    private fun translate(matrix: FloatArray, dx: Float, dy: Float) {
        MatrixMath.translateInto(matrix, dx, dy, values)
    }

    private fun concat(matrix: FloatArray, other: Matrix) {
        MatrixValues.getValues(values, other)
        MatrixMath.concatValues(matrix, values)
    }

}
