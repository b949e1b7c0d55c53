package unnamed

import androidx.compose.ui.graphics.RenderEffect
import androidx.compose.ui.graphics.asComposeRenderEffect as wrapRenderEffect

/** Wraps a platform render effect in the Compose render effect type. */
fun AndroidRenderEffect(androidRenderEffect: android.graphics.RenderEffect): RenderEffect =
    androidRenderEffect.wrapRenderEffect()
