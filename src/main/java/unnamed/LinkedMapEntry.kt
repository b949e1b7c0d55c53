package unnamed

internal class LinkedMapEntry<K, V>(
  val backingMap: MutableMap<K, ft6<V>>,
  key: K,
  var links: ft6<V>
) : me7<K, V>(key, links.ᠰᠷ᠘()), MutableMap.MutableEntry<K, V> {
  override val value: V
    get() = links.ᠰᠷ᠘()

  /**
   * Stores the new links back into backingMap so the map sees the change, then returns the
   * previous value.
   */
  override fun setValue(newValue: V): V {
    val oldValue = links.ᠰᠷ᠘()
    links = links.ᠷ᠗ᠦ(newValue)
    backingMap[key] = links
    return oldValue
  }
}
