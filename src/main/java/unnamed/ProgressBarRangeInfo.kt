/*
 * A value holding a current position, its float range and a step count, with equality and hashing
 * over all three fields. ZERO is position 0 in the range 0..0.
 */
package unnamed

class ProgressBarRangeInfo(
    val current: Float,
    val range: ClosedFloatingPointRange<Float>,
    val steps: Int = 0
) {
    init {
        // Only NaN is rejected; current is not checked against range, so a value outside it is
        // kept as given.
        require(!current.isNaN()) { "current must not be NaN" }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProgressBarRangeInfo) return false
        if (current != other.current) return false
        if (range != other.range) return false
        return steps == other.steps
    }

    override fun hashCode(): Int {
        var result = current.hashCode()
        result = 31 * result + range.hashCode()
        // Combines the fields with the usual multiplier of 31, so objects that are equal always
        // hash the same.
        return 31 * result + steps
    }

    override fun toString(): String =
        "ProgressBarRangeInfo(current=$current, range=$range, steps=$steps)"

    companion object {
        val ZERO = ProgressBarRangeInfo(0f, 0f..0f)
    }
}
