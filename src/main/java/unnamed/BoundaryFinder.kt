package unnamed

interface BoundaryFinder {
    fun nextStrictBoundary(offset: Int): Int
    fun previousBoundary(offset: Int): Int
    fun nextBoundary(offset: Int): Int
    fun previousStrictBoundary(offset: Int): Int
}
