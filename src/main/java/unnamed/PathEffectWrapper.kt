package unnamed

import androidx.compose.ui.graphics.PathEffect

/**
 * Wraps a platform PathEffect so it can be used as a PathEffect.
 */
internal class PathEffectWrapper(
    internal val pathEffect: android.graphics.PathEffect
) : PathEffect
