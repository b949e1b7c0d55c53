/*
 * Presents the span fromIndex until toIndex of a StateList as a MutableList, forwarding reads and
 * writes to the parent at index plus offset. Most operations first compare the parent's
 * modification count with the count recorded at creation or after this view's own last write. If
 * anything else changed the parent, they throw ConcurrentModificationException. Each of this
 * view's own writes adjusts size and re-records the count. Iterators only read and refuse every
 * change.
 */
package unnamed

import java.util.ConcurrentModificationException

class SubList<T> (
    val parentList: StateList<T>,
    fromIndex: Int,
    toIndex: Int
) : MutableList<T> {
    private val offset = fromIndex
    private var expectedModCount = parentList.modificationCount()

    /**
     * Tracked locally rather than read from the parent; only this view's own writes change it.
     */
    override var size = toIndex - fromIndex
        private set

    private fun checkForComodification() {
        if (parentList.modificationCount() != expectedModCount) {
            throw ConcurrentModificationException()
        }
    }

    override fun add(element: T): Boolean {
        checkForComodification()
        // Appends go to the parent index just past the window; with offset 2 and size 3, the
        // element is inserted at 5.
        parentList.add(offset + size, element)
        ++size
        // The count is re-read after the write, so this view's own change does not trip the next
        // check.
        expectedModCount = parentList.modificationCount()
        return true
    }

    override fun add(index: Int, element: T) {
        checkForComodification()
        parentList.add(offset + index, element)
        ++size
        expectedModCount = parentList.modificationCount()
    }

    override fun addAll(elements: Collection<T>): Boolean = addAll(size, elements)

    override fun addAll(index: Int, elements: Collection<T>): Boolean {
        checkForComodification()
        // Size and the recorded count change only when the parent reports that it changed.
        return parentList.addAll(index + offset, elements).also { result ->
            if (result) {
                size += elements.size
                expectedModCount = parentList.modificationCount()
            }
        }
    }

    override fun clear() {
        // An empty view returns without checking, so clearing a stale empty view does not throw.
        if (size > 0) {
            checkForComodification()
            parentList.removeRange(offset, size + offset)
            size = 0
            expectedModCount = parentList.modificationCount()
        }
    }

    override fun contains(element: T): Boolean = indexOf(element) >= 0

    override fun containsAll(elements: Collection<T>): Boolean {
        return elements.all { element -> this.contains(element) }
    }

    override fun get(index: Int): T {
        checkForComodification()
        // Bounds are judged against this view's size, not the parent's.
        StateListChecks.validateRange(index, size)
        return parentList.get(offset + index)
    }

    override fun indexOf(element: T): Int {
        checkForComodification()
        // Scans parent indices inside the window and converts a match back to a view index; with
        // offset 2, a match at parent index 4 returns 2.
        for (i in offset until offset + size) {
            if (element == parentList.get(i)) {
                return i - offset
            }
        }
        return -1
    }

    override fun isEmpty(): Boolean = size == 0

    override fun iterator(): MutableIterator<T> {
        return listIterator()
    }

    override fun lastIndexOf(element: T): Int {
        checkForComodification()
        // Scans backward from the window's last parent index, so the last match is found first.
        for (i in (offset + size - 1) downTo offset) {
            if (element == parentList.get(i)) {
                return i - offset
            }
        }
        return -1
    }

    override fun listIterator(): MutableListIterator<T> = listIterator(0)

    override fun listIterator(index: Int): MutableListIterator<T> {
        checkForComodification()
        // currentIndex holds the index last returned and starts one before index. Every read goes
        // through get, so a change made to the parent elsewhere throws on the next element.
        var currentIndex = index - 1
        return object : MutableListIterator<T> {
            override fun add(element: T) {
                throwAddUnsupported(element)
            }

            override fun hasNext(): Boolean {
                return currentIndex < size - 1
            }

            override fun hasPrevious(): Boolean {
                return currentIndex >= 0
            }

            override fun next(): T {
                val nextIndex = currentIndex + 1
                StateListChecks.validateRange(nextIndex, size)
                currentIndex = nextIndex
                return get(nextIndex)
            }

            override fun nextIndex(): Int {
                return currentIndex + 1
            }

            /**
             * Returns the element at currentIndex and then steps back, so right after next
             * returned i, previous returns i again.
             */
            override fun previous(): T {
                val previousIndex = currentIndex
                StateListChecks.validateRange(previousIndex, size)
                currentIndex = previousIndex - 1
                return get(previousIndex)
            }

            override fun previousIndex(): Int {
                return currentIndex
            }

            override fun remove() {
                throwRemoveUnsupported()
            }

            override fun set(element: T) {
                throwSetUnsupported(element)
            }

            /**
             * All three mutators end here and throw, which keeps these iterators read-only.
             */
            private fun throwAddUnsupported(element: T): Nothing {
                StateListChecks.modificationError()
            }

            private fun throwSetUnsupported(element: T): Nothing {
                StateListChecks.modificationError()
            }

            private fun throwRemoveUnsupported(): Nothing {
                StateListChecks.modificationError()
            }
        }
    }

    override fun remove(element: T): Boolean {
        // Only the first match, located through indexOf, is removed.
        return indexOf(element).also {
            if (it >= 0) removeAt(it)
        } >= 0
    }

    override fun removeAll(elements: Collection<T>): Boolean {
        var result = false
        for (e in elements) {
            val removed = remove(e)
            // The result is true if any single remove call removed something.
            result = result or removed
        }
        return result
    }

    override fun removeAt(index: Int): T {
        checkForComodification()
        return parentList.removeAt(offset + index).also {
            --size
            expectedModCount = parentList.modificationCount()
        }
    }

    override fun retainAll(elements: Collection<T>): Boolean {
        checkForComodification()
        // The parent returns how many elements it dropped between offset and offset + size; that
        // count is subtracted from size.
        return parentList.retainAllInRange(elements, offset, offset + size).also { rm ->
            if (rm > 0) {
                expectedModCount = parentList.modificationCount()
                size -= rm
            }
        } > 0
    }

    override fun set(index: Int, element: T): T {
        StateListChecks.validateRange(index, size)
        checkForComodification()
        // Set does not change size, so only the recorded count is refreshed.
        return parentList.set(index + offset, element).also {
            expectedModCount = parentList.modificationCount()
        }
    }

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<T> {
        if (!(fromIndex >= 0 && fromIndex <= toIndex && toIndex <= size)) {
            throw IllegalArgumentException("fromIndex or toIndex are out of bounds")
        }
        checkForComodification()
        // Indices are relative to this view. For example, with offset 2, subList(1, 3) covers
        // parent indices 3 until 5 and tracks the parent's count on its own.
        return SubList(parentList, fromIndex + offset, toIndex + offset)
    }
}
