package unnamed

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.geometry.isSimple
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.graphics.layer.drawLayer as drawGraphicsLayer

/** Draws this layer into [canvas] through a canvas draw scope; [parentLayer] is not tracked. */
@Suppress("UNUSED_PARAMETER")
internal fun GraphicsLayer.draw(canvas: Canvas, parentLayer: GraphicsLayer?) {
    val layer = this
    CanvasDrawScope().draw(Density(1f), LayoutDirection.Ltr, canvas, size.toSize()) {
        drawGraphicsLayer(layer)
    }
}

/** The path of a rounded outline whose corners differ, or null when one radius fits all. */
internal val Outline.Rounded.roundRectPath: Path?
    get() = if (roundRect.isSimple) null else Path().apply { addRoundRect(roundRect) }
