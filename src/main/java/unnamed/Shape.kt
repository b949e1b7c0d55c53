package unnamed

import android.graphics.Path

/**
 * The outline of one QR element of side size.
 */
interface Shape {
    fun createPath(size: Float, neighbors: Neighbors): Path
}
