package unnamed

/**
 * A level between min and max (volume steps or brightness 0..1) as read when a gesture starts.
 * adjust moves it by a fraction of the whole range from that starting level; the progress bar
 * scale is a hundredth of a unit.
 */
class AdjustLevelInfo @JvmOverloads constructor(
    val min: Float = 0f,
    max: Float = 0f,
    val cur: Float = 0f
) {
    private val top = max
    var level: Float = cur
        private set
    var isInitialized: Boolean = max > min
        private set
    val max: Int = ((max - min) * 100).toInt()
    val progress: Int
        get() = ((level - min) * 100).toInt()

    fun adjust(fraction: Float) {
        level = TimeUtils.clampFloat(cur + fraction * (top - min), top, min)
    }

    /**
     * Hiding the indicator ends the gesture, so the next one reads the level again.
     */
    fun setVisible(visible: Boolean) {
        if (!visible) {
            isInitialized = false
        }
    }
}
