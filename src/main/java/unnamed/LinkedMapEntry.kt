/*
 * Changes to this entry write through to the backing map. setValue stores a copy of links holding
 * the new value under the key and returns the old value.
 */
package unnamed

internal class LinkedMapEntry<K, V>(
  val backingMap: MutableMap<K, LinkedValue<V>>,
  key: K,
  var links: LinkedValue<V>
) : MapEntry<K, V>(key, links.value), MutableMap.MutableEntry<K, V> {
  override val value: V
    get() = links.value

  override fun setValue(newValue: V): V {
    val oldValue = links.value
    links = links.withValue(newValue)
    backingMap[key] = links
    return oldValue
  }
}
