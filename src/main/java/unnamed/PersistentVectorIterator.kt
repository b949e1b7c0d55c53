/*
 * Bidirectional iterator over a persistent vector whose elements live in a trie followed by a tail
 * array. Traversal is served by the TrieIterator while it has elements, then switches to the tail
 * by subtracting the trie iterator's offset from the shared index.
 */
package unnamed

internal class PersistentVectorIterator<out T>(
    root: Array<Any?>,
    private val tail: Array<out T>,
    index: Int,
    size: Int,
    trieHeight: Int,
) : PersistentVectorBaseIterator<T>(
    index,
    size,
) {
    private val trieIterator: TrieIterator<T>

    init {
        val rootSize = rootSizeFor(size)
        // Starts the trie iterator at the requested index aligned down to rootSize.
        val trieOffset = index alignDown rootSize
        trieIterator = TrieIterator(
            root,
            trieOffset,
            rootSize,
            trieHeight,
        )
    }

    override fun next(): T {
        checkHasNext()
        // Index is advanced in both branches so the base iterator's position stays in step.
        return if (trieIterator.hasNext()) {
            index++
            trieIterator.next()
        } else {
            // Elements past the trie are read from the tail buffer.
            tail[index++ - trieIterator.offset]
        }
    }

    override fun previous(): T {
        checkHasPrevious()
        // An index above the trie offset means the previous element still lies in the tail.
        return if (index > trieIterator.offset) {
            tail[--index - trieIterator.offset]
        } else {
            --index
            trieIterator.previous()
        }
    }
}
