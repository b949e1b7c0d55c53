package unnamed

/**
 * Wraps a platform PathEffect so it can be used as a faa.
 */
internal class PathEffectWrapper(
    internal val pathEffect: android.graphics.PathEffect
) : faa
