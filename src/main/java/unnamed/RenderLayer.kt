package unnamed

import androidx.compose.ui.graphics.u1828u1828u1813

/**
 * A drawing layer that can be moved, resized and mapped through its matrix.
 */
internal interface RenderLayer {
    fun destroy()

    fun invalidate()

    fun readMatrix(matrix: Matrix)

    fun isPointInside(position: Offset): Boolean

    fun applyProperties(
        scope: u1828u1828u1813,
    )

    fun updateDisplayList()

    /**
     * The inverse flag selects mapping in the opposite direction.
     */
    fun mapPoint(
        point: Offset,
        inverse: Boolean,
    ): Offset

    fun drawLayer(
        canvas: AndroidCanvas,
        parentLayer: GraphicsLayer?,
    )

    fun mapBounds(
        rect: MutableRect,
        inverse: Boolean,
    )

    fun readInverseMatrix(matrix: Matrix)

    fun resize(size: IntSize)

    fun moveLayer(position: IntOffset)

    /**
     * The parent layer passed to drawBlock may be null.
     */
    fun recordDrawing(
        drawBlock: (AndroidCanvas, GraphicsLayer?) -> Unit,
        invalidateParentLayer: () -> Unit,
    )
}
