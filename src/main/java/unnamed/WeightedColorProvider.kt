/*
 * Picks a color at random with probability proportional to its weight. It walks cumulative weights
 * in ascending weight order and stops at the first sum above a random threshold.
 */
package unnamed

public sealed interface WeightedColorProvider : ColorSource { // weighted
    override fun pickColor(x: Int, y: Int, width: Int, height: Int): Int

    public data class Random(public val colors: Map<Int, Float>) : WeightedColorProvider {
        private val weightedColors = colors.toList()
                .sortedBy { it.second }
        private val totalWeight = colors.values.sum()

        override fun pickColor(x: Int, y: Int, width: Int, height: Int): Int {
            if (colors.isEmpty()) return 0

            // The threshold lies in [0, totalWeight); with red 1f and blue 3f, a scale of 2.5
            // passes red (sum 1) and stops at blue (sum 4).
            val scale = kotlin.random.Random.nextFloat() * totalWeight
            var total = 0f

            for ((color, weight) in weightedColors) {
                total += weight
                if (total > scale) {
                    return color
                }
            }
            // Reached when no cumulative sum exceeds the threshold, as when every weight is zero;
            // returns the last entry in sorted order.
            return weightedColors.last().first
        }
    }
}
