/*
 * Read-only key/value pair equal to any Map.Entry with an equal key and value; its hash is the key
 * and value hashes combined with xor, with null counting as 0.
 */
package unnamed

internal open class MapEntry<out K, out V>(override val key: K, override val value: V) : Map.Entry<K, V> {

    override fun equals(other: Any?): Boolean =
        other is Map.Entry<*, *> &&
                other.key == key &&
                other.value == value

    override fun hashCode(): Int = (key?.hashCode() ?: 0) xor (value?.hashCode() ?: 0)

    override fun toString(): String = "$key=$value"
}
