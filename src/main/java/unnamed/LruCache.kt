/*
 * Wraps an access-ordered LinkedHashMap, so each get or put moves that key to the end of iteration
 * order. The copy constructor replays another cache's entries through put.
 */
package unnamed

class LruCache<K : Any, V : Any>(initialCapacity: Int = 16, loadFactor: Float = 0.75f) {
    private val map = LinkedHashMap<K, V>(initialCapacity, loadFactor, true)

    constructor(original: LruCache<out K, V>) : this() {
        original.getEntries().forEach { (key, value) -> put(key, value) }
    }

    operator fun get(key: K): V? = map[key]
    fun put(key: K, value: V): V? = map.put(key, value)
    fun isEmpty(): Boolean = map.isEmpty()
    fun remove(key: K): V? = map.remove(key)
    fun getEntries(): Set<Map.Entry<K, V>> = map.entries
}
