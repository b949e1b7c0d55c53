/*
 * Pairs each element of the wrapped sequence with its zero-based position, counting from zero
 * again for each new iterator.
 */
package unnamed

class IndexingSequence<T>(private val sequence: Sequence<T>) : Sequence<IndexedValue<T>> {
    override fun iterator(): Iterator<IndexedValue<T>> {
        return object : Iterator<IndexedValue<T>> {
            private val iterator = sequence.iterator()
            private var index = 0

            override fun hasNext(): Boolean {
                return iterator.hasNext()
            }

            override fun next(): IndexedValue<T> {
                // The old value is handed out first, so the first element gets 0 and the count
                // moves on even if the inner next() throws.
                val current = index++
                // the index wrapped around past Int.MAX_VALUE
                if (current < 0) throw ArithmeticException("Index overflow")
                return IndexedValue(current, iterator.next())
            }
        }
    }
}
