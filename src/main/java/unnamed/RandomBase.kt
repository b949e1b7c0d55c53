package unnamed

import kotlin.random.Random

/**
 * A [Random] that takes its bits from a [java.util.Random].
 */
internal abstract class RandomBase : Random() {
    abstract val random: java.util.Random

    override fun nextBits(bitCount: Int): Int =
        (random.nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)
}
