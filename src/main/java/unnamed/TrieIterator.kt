package unnamed

internal const val MAX_BUFFER_SIZE = 32
internal const val LOG_MAX_BUFFER_SIZE = 5
internal const val MAX_BUFFER_SIZE_MINUS_ONE = MAX_BUFFER_SIZE - 1

/** Number of elements held in the trie of a vector of the given size; the rest sit in the tail. */
internal fun rootSizeFor(vectorSize: Int): Int = ((vectorSize - 1) shr LOG_MAX_BUFFER_SIZE) shl LOG_MAX_BUFFER_SIZE

/** Caps this index at the given trie size. */
internal infix fun Int.alignDown(limit: Int): Int = if (this < limit) this else limit

internal fun indexSegment(index: Int, shift: Int): Int = (index shr shift) and MAX_BUFFER_SIZE_MINUS_ONE

internal class TrieIterator<out T>(
    root: Array<Any?>,
    index: Int,
    size: Int,
    private val height: Int,
) : PersistentVectorBaseIterator<T>(index, size) {
    private val path: Array<Any?> = arrayOfNulls(height)
    private var isInRightEdge = index == size

    /** Index of the first element after the trie. */
    val offset: Int get() = size

    init {
        path[0] = root
        fillPath(index - if (isInRightEdge) 1 else 0, 1)
    }

    private fun fillPath(index: Int, startLevel: Int) {
        var shift = (height - startLevel) * LOG_MAX_BUFFER_SIZE
        var level = startLevel
        while (level < height) {
            @Suppress("UNCHECKED_CAST")
            path[level] = (path[level - 1] as Array<Any?>)[indexSegment(index, shift)]
            shift -= LOG_MAX_BUFFER_SIZE
            level++
        }
    }

    private fun fillPathIfNeeded(indexPredicate: Int) {
        var shift = 0
        while (indexSegment(index, shift) == indexPredicate) {
            shift += LOG_MAX_BUFFER_SIZE
        }
        if (shift > 0) {
            val level = height - 1 - shift / LOG_MAX_BUFFER_SIZE
            fillPath(index, level + 1)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun elementAtCurrentIndex(): T = (path[height - 1] as Array<T>)[index and MAX_BUFFER_SIZE_MINUS_ONE]

    override fun next(): T {
        checkHasNext()
        val result = elementAtCurrentIndex()
        index++
        if (index == size) {
            isInRightEdge = true
            return result
        }
        fillPathIfNeeded(0)
        return result
    }

    override fun previous(): T {
        checkHasPrevious()
        index--
        if (isInRightEdge) {
            isInRightEdge = false
            return elementAtCurrentIndex()
        }
        fillPathIfNeeded(MAX_BUFFER_SIZE_MINUS_ONE)
        return elementAtCurrentIndex()
    }
}
