package unnamed

interface ReadableMap<K, V> {
    fun toMap(): Map<K, V>
}
