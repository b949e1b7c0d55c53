package unnamed

/**
 * The shape of one QR element: whether the pixel (i, j) of an element elementSize pixels wide is
 * drawn.
 */
interface ModuleShape {
    fun containsModule(i: Int, j: Int, elementSize: Int, neighbors: Neighbors): Boolean
}

object DefaultModuleShape : ModuleShape {
    override fun containsModule(i: Int, j: Int, elementSize: Int, neighbors: Neighbors): Boolean = true
}

object SquareModuleShape : ModuleShape {
    override fun containsModule(i: Int, j: Int, elementSize: Int, neighbors: Neighbors): Boolean = true
}

/**
 * A centred circle; size 1 fills the element.
 */
class CircleModuleShape(private val size: Float) : ModuleShape {
    override fun containsModule(i: Int, j: Int, elementSize: Int, neighbors: Neighbors): Boolean {
        val center = elementSize / 2f
        val radius = center * size
        val dx = i + 0.5f - center
        val dy = j + 0.5f - center
        return dx * dx + dy * dy <= radius * radius
    }
}

/**
 * A square whose corners are rounded by corner (a share of the side). With useNeighbors, a corner
 * next to a dark cell stays square.
 */
class RoundCornersModuleShape(
    private val corner: Float,
    private val useNeighbors: Boolean,
    private val outer: Boolean,
    private val horizontalOuter: Boolean,
    private val verticalOuter: Boolean,
    private val inner: Boolean
) : ModuleShape {
    override fun containsModule(i: Int, j: Int, elementSize: Int, neighbors: Neighbors): Boolean {
        if (!outer) return true
        val radius = corner * elementSize
        val x = i + 0.5f
        val y = j + 0.5f
        val left = x < radius
        val right = x > elementSize - radius
        val top = y < radius
        val bottom = y > elementSize - radius
        val cornerFree = when {
            top && left -> !useNeighbors || !(neighbors.top || neighbors.left)
            top && right -> !useNeighbors || !(neighbors.top || neighbors.right)
            bottom && left -> !useNeighbors || !(neighbors.bottom || neighbors.left)
            bottom && right -> !useNeighbors || !(neighbors.bottom || neighbors.right)
            else -> return true
        }
        if (!cornerFree) return true
        val cx = if (left) radius else elementSize - radius
        val cy = if (top) radius else elementSize - radius
        return (x - cx) * (x - cx) + (y - cy) * (y - cy) <= radius * radius
    }
}

object LogoShapes {
    /**
     * A logo's outline is its shape drawn over the whole logo area.
     */
    fun asLogoShape(shape: ModuleShape): ModuleShape = shape
}
