package unnamed

import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

interface LayoutInfo {
    /**
     * The layout's density.
     */
    val density: Density

    /**
     * The layout's height.
     */
    val height: Int

    /**
     * The layout's layout direction.
     */
    val layoutDirection: LayoutDirection

    /**
     * The layout's view configuration.
     */
    val viewConfiguration: ViewConfiguration

    /**
     * The layout's width.
     */
    val width: Int

    /**
     * The parent layout, if any.
     */
    val parent: LayoutInfo?

    /**
     * True if the layout is attached to the hierarchy, false if it has been detached.
     */
    val isAttached: Boolean

    /**
     * The layout's items.
     */
    val items: List<LayoutItem>

    /**
     * The layout's orientation.
     */
    val orientation: Orientation

    /**
     * The layout's depth in the hierarchy.
     */
    val depth: Int

    /**
     * Whether the layout is currently visible.
     */
    val isVisible: Boolean

    /**
     * Whether the layout is clipped.
     */
    val isClipped: Boolean
}
