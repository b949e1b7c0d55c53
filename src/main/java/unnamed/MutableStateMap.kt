/*
 * Joins ReadableMap, MutableMap and MapOwner, and redeclares toMap returning a plain Map.
 */
package unnamed

internal interface MutableStateMap<K, V> : ReadableMap<K, V>, MutableMap<K, V>, MapOwner {
    override fun toMap(): Map<K, V>
}
