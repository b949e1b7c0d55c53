package unnamed

/**
 * Iterates over the keys of a [BackingMap].
 */
internal class MapKeyIterator<K, V>(map: BackingMap<K, V>) : Iterator<K> by map.keys.iterator()
