package unnamed

import kotlin.time.Duration
import kotlin.time.TimeMark

/**
 * A [TimeMark] backed by a delegate [mark], with [offset] subtracted from its elapsed time.
 */
internal class OffsetTimeMark(
    val mark: TimeMark,
    val offset: Duration,
) : TimeMark {

    /**
     * For example, a delegate elapsed time of 5s with a 2s offset gives 3s.
     */
    override fun elapsedNow(): Duration = mark.elapsedNow() - offset

    /**
     * This grows the offset, so plus(1s) on a 2s offset gives 3s.
     */
    override fun plus(duration: Duration): TimeMark = OffsetTimeMark(mark, offset + duration)
}
