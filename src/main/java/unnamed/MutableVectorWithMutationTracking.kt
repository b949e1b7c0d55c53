package unnamed

import androidx.compose.runtime.collection.MutableVector

/**
 * A wrapper around MutableVector that tracks insertions and deletions of its elements.
 * Provides add, removeAt and clear on the MutableVector backing it, and calls
 * "onVectorMutated" after each of them.
 * Object states (even if they are marked as mutable) will not trigger "vector mutation", e.g.
 * an object in the list is changed, but it's still the object reference that was there
 * originally.
 */
internal class MutableVectorWithMutationTracking<T>(
    val vector: MutableVector<T>,
    val onVectorMutated: () -> Unit
) {
    val size: Int
        get() = vector.size

    /**
     * The callback runs after the insert, so it sees the new size. An invalid index throws before
     * the callback.
     */
    fun add(index: Int, element: T) {
        vector.add(index, element)
        onVectorMutated.invoke()
    }

    fun removeAt(index: Int): T = vector.removeAt(index).also { onVectorMutated.invoke() }

    /**
     * The callback fires even when the vector was already empty.
     */
    fun clear() {
        vector.clear()
        onVectorMutated.invoke()
    }

    /**
     * Reads never call onVectorMutated.
     */
    inline fun forEach(block: (T) -> Unit) {
        vector.forEach(block)
    }

    operator fun get(index: Int): T = vector[index]

    /**
     * For when read access to the underlying data is needed from outside the wrapper.
     */
    fun asList(): List<T> = vector.asMutableList()
}
