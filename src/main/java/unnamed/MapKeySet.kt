/*
 * Exposes a BackingMap's keys as a read-only set view, delegating size, membership and iteration
 * to the map.
 */
package unnamed

internal class MapKeySet<K, V>(private val map: BackingMap<K, V>) : AbstractSet<K>(), ImmutableSetView<K> {
    override val size: Int
        get() = map.size

    override fun iterator(): Iterator<K> {
        return MapKeyIterator(map)
    }

    override fun contains(element: K): Boolean {
        return map.containsKey(element)
    }
}
