package unnamed

/**
 * An iterator that wraps a given [iterator] and returns its elements along with an [Int] value
 */
internal class IndexingIterator<out T>(private val iterator: Iterator<T>) : Iterator<IndexedValue<T>> {
    private var index = 0
    override fun hasNext(): Boolean = iterator.hasNext()

    override fun next(): IndexedValue<T> {
        // Indices start at 0. After Int.MAX_VALUE the counter wraps negative and throws before the
        // element is consumed.
        val i = index++
        if (i < 0) throwIndexOverflow()
        return IndexedValue(i, iterator.next())
    }
}
