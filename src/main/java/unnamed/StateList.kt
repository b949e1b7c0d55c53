package unnamed

interface StateList<T> : MutableList<T> {
    fun modificationCount(): Int

    fun removeRange(fromIndex: Int, toIndex: Int)

    fun retainAllInRange(elements: Collection<T>, start: Int, end: Int): Int
}
