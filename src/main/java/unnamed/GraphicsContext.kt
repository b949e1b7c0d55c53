/*
 * Builds Compose graphics contexts over a view group and reports whether they have a native
 * canvas.
 */
package unnamed

import android.view.ViewGroup
import androidx.compose.ui.graphics.GraphicsContext

/**
 * Creates a graphics context backed by [layerContainer].
 */
fun createGraphicsContext(layerContainer: ViewGroup): GraphicsContext {
    return AndroidGraphicsContext(layerContainer = layerContainer)
}

/**
 * The cast throws ClassCastException for any GraphicsContext that is not an
 * AndroidGraphicsContext.
 */
fun GraphicsContext.hasNativeCanvas(): Boolean = (this as AndroidGraphicsContext).hasNativeCanvas()

internal val isLayerSupported: Boolean
    get() = false
