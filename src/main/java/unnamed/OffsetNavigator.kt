/*
 * Builds BoundaryFinder's four queries on two abstract searches, each returning an offset or -1
 * when nothing lies in that direction. The plain queries pass the search result straight through.
 * The strict queries also reject a boundary that is the last one in its direction.
 */
package unnamed

internal abstract class OffsetNavigator: BoundaryFinder {

    override fun nextStrictBoundary(offset: Int): Int {
        // For example, with boundaries at 0, 5 and 10, an offset of 7 finds 10 first; nothing
        // follows 10, so the result is -1.
        val next = findNextBoundary(offset)
        if (next == -1) return -1
        // Only counts when another boundary follows it.
        return if (findNextBoundary(next) != -1) next else -1
    }

    override fun previousBoundary(offset: Int): Int {
        return findPreviousBoundary(offset)
    }

    override fun nextBoundary(offset: Int): Int {
        return findNextBoundary(offset)
    }

    override fun previousStrictBoundary(offset: Int): Int {
        // For example, with the same boundaries, an offset of 3 finds 0; nothing precedes 0, so
        // the result is -1.
        val prev = findPreviousBoundary(offset)
        if (prev == -1) return -1
        // Only counts when another boundary precedes it.
        return if (findPreviousBoundary(prev) != -1) prev else -1
    }

    abstract fun findNextBoundary(offset: Int): Int

    abstract fun findPreviousBoundary(offset: Int): Int
}
