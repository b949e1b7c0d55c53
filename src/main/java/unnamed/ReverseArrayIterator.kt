package unnamed

/**
 * Iterates over the values of a flat array of alternating keys and values.
 */
@Suppress("UNCHECKED_CAST")
internal class ReverseArrayIterator<K, V> : ArrayIteratorBase<K, V, V>() {
  override fun next(): V {
    assertCondition(hasNextEntry())
    // Skips a whole key/value pair. From index 0 it moves to 2 and returns array[1].
    index += 2
    return array[index - 1] as V
  }
}
