package unnamed

/**
 * Which of the eight surrounding cells of a QR module are dark.
 */
data class Neighbors(
    val topLeft: Boolean = false,
    val top: Boolean = false,
    val topRight: Boolean = false,
    val left: Boolean = false,
    val right: Boolean = false,
    val bottomLeft: Boolean = false,
    val bottom: Boolean = false,
    val bottomRight: Boolean = false
)
