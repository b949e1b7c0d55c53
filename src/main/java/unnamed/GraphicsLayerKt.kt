/*
 * Extensions that bridge Compose outlines and drawing to a GraphicsLayer. drawLayer renders a
 * layer onto the current draw scope, and applyOutline turns each Outline variant into the layer's
 * matching outline setter.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer

const val DEFAULT_ELEVATION = 8.0f

/**
 * Draws onto the scope's current canvas and passes the scope's own layer as the parent.
 */
fun DrawScope.drawLayer(graphicsLayer: GraphicsLayer) {
    graphicsLayer.draw(
        drawContext.canvas,
        drawContext.graphicsLayer,
    )
}

/**
 * Handles all three Outline subtypes, so the when needs no else branch.
 */
fun GraphicsLayer.applyOutline(outline: Outline) {
    when (outline) {
        is Outline.Rectangle -> {
            setRectOutline(
                Offset(outline.rect.left, outline.rect.top),
                Size(outline.rect.width, outline.rect.height),
            )
        }

        is Outline.Generic -> {
            setPathOutline(outline.path)
        }

        is Outline.Rounded -> {
            // Prefer the precomputed path; otherwise describe the rounded rectangle directly.
            outline.roundRectPath?.let {
                setPathOutline(it)
            } ?: run {
                // Fallback when no rounded path exists: the top-left corner's horizontal radius is
                // passed as the outline's single corner radius.
                val roundRect = outline.roundRect
                setRoundRectOutline(
                    Offset(roundRect.left, roundRect.top),
                    Size(roundRect.width, roundRect.height),
                    roundRect.topLeftCornerRadius.x,
                )
            }
        }
    }
}
