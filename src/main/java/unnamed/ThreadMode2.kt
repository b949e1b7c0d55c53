/*
 * Each mode cuts a width-by-height area into one, two or four rectangular index ranges and calls
 * the block once per range. The two- and four-region modes launch each call on Dispatchers.Default
 * and return only after all of them finish.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

// Splits the width x height area into regions and runs the block on each region
internal enum class ThreadMode2 {
    SingleThread {
        override suspend fun invoke(width: Int, height: Int, block: (IntRange, IntRange) -> Unit) =
            block(0.until(width), 0.until(height))
    },
    DoubleThread {
        override suspend fun invoke(width: Int, height: Int, block: (IntRange, IntRange) -> Unit) {
            coroutineScope {
                // Odd heights give the extra row to the lower half: height 5 yields rows 0 until 2
                // and 2 until 5. With height 1 the first range is empty, yet block is still called
                // with it.
                listOf(
                    0.until(width) to 0.until(height / 2),
                    0.until(width) to (height / 2).until(height)
                ).map {
                    // Blocks for different regions may run at the same time, so block must be safe
                    // to call concurrently.
                    async(Dispatchers.Default) { block(it.first, it.second) }
                }
            }.awaitAll()
        }
    },
    QuadThread {
        override suspend fun invoke(width: Int, height: Int, block: (IntRange, IntRange) -> Unit) {
            coroutineScope {
                // Width 3 and height 3 give columns 0 until 1 and 1 until 3, crossed with the same
                // row split.
                listOf(
                    0.until(width / 2) to 0.until(height / 2),
                    0.until(width / 2) to (height / 2).until(height),
                    (width / 2).until(width) to 0.until(height / 2),
                    (width / 2).until(width) to (height / 2).until(height)
                ).map {
                    async(Dispatchers.Default) { block(it.first, it.second) }
                }
            }.awaitAll()
        }
    };

    abstract suspend operator fun invoke(
        width: Int,
        height: Int,
        block: (width: IntRange, height: IntRange) -> Unit,
    )
}
