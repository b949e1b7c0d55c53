package unnamed

import android.graphics.RenderEffect

/**
 * Wraps this platform RenderEffect so it can be used as a Compose RenderEffect.
 */
fun RenderEffect.asComposeRenderEffect(): androidx.compose.ui.graphics.RenderEffect {
    return AndroidRenderEffect(this)
}
