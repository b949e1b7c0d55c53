package unnamed

import android.view.ViewGroup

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
fun GraphicsContext.hasNativeCanvas(): Boolean = (this as AndroidGraphicsContext).ᠠ᠕ᠯ()

/**
 * The getter always returns false.
 */
internal val isLayerSupported: Boolean
    get() = false
