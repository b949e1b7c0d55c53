package unnamed

/**
 * A value of an insertion-ordered map with the keys before and after it.
 */
internal class LinkedValue<V>(val value: V, val previous: Any?, val next: Any?) {
    fun withValue(newValue: V): LinkedValue<V> = LinkedValue(newValue, previous, next)
}
