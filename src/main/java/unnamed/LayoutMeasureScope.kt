/*
 * Groups the density, layout direction and constraints that a measuring scope exposes to whoever
 * implements or reads it.
 */
package unnamed

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

interface LayoutMeasureScope {
    val density: Density

    val layoutDirection: LayoutDirection

    val constraints: Constraints
}
