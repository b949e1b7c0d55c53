package unnamed

import android.graphics.RenderEffect

/**
 * Wraps this platform RenderEffect so it can be used as an m4c.
 */
fun RenderEffect.asComposeRenderEffect(): m4c {
    return u182bu1816u1811(this)
}
