package unnamed

internal abstract class ArrayIteratorBase<K, V, T> : Iterator<T> {
    var array: Array<Any?> = emptyArray()
    var index = 0

    fun hasNextEntry(): Boolean = index + 2 <= array.size

    override fun hasNext(): Boolean = hasNextEntry()
}

internal fun assertCondition(condition: Boolean) {
    check(condition)
}
