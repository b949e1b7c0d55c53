/*
 * Declares what a drawable layer offers: resizing, moving, applying GraphicsLayerScope properties,
 * recording a draw block and drawing it onto a Canvas, optionally within a parent GraphicsLayer.
 * Its transform can be read as a matrix or its inverse. Points and rectangles can be mapped
 * through it in either direction.
 */
package unnamed
import androidx.compose.ui.geometry.MutableRect
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize


internal interface RenderLayer {
    fun destroy()

    fun invalidate()

    fun readMatrix(matrix: Matrix)

    fun isPointInside(position: Offset): Boolean

    fun applyProperties(
        scope: GraphicsLayerScope,
    )

    fun updateDisplayList()

    fun mapPoint(
        point: Offset,
        inverse: Boolean,
    ): Offset

    fun drawLayer(
        canvas: Canvas,
        parentLayer: GraphicsLayer?,
    )

    /**
     * The result is written back into rect, since it is a MutableRect and nothing is returned.
     */
    fun mapBounds(
        rect: MutableRect,
        inverse: Boolean,
    )

    fun readInverseMatrix(matrix: Matrix)

    fun resize(size: IntSize)

    fun moveLayer(position: IntOffset)

    fun recordDrawing(
        drawBlock: (Canvas, GraphicsLayer?) -> Unit,
        invalidateParentLayer: () -> Unit,
    )
}
