package unnamed

/**
 * A map whose keys and entries are offered as views.
 */
internal interface BackingMap<K, V> : Map<K, V>
