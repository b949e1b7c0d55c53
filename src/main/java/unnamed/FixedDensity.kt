package unnamed

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Fixed parameters with unit density, left-to-right layout direction and an empty size.
 */
private object FixedDensity : LayoutMeasureScope {
    /**
     * Packed once here so every constraints read returns this same value.
     */
    override val density: Density = Density(1F, 1F)

    override val layoutDirection: LayoutDirection = LayoutDirection.Ltr

    private val packedSize = Sizes.Empty.packed()
    override val constraints get() = packedSize
}
