/*
 * Builds androidx ObjectFloatMap instances from zero to five key/value pairs. Each read-only
 * objectFloatMapOf overload with pairs forwards to the mutableObjectFloatMapOf overload of the
 * same arity. That overload allocates a new map with default capacity and inserts the pairs in
 * argument order. The no-pair variants instead allocate a fresh map with capacity zero.
 */
package unnamed

import androidx.collection.MutableObjectFloatMap
import androidx.collection.ObjectFloatMap

/**
 * Not returned by emptyObjectFloatMap or objectFloatMapOf(); each of those calls allocates its own map.
 */
@JvmField
public val EmptyObjectFloatMap: MutableObjectFloatMap<Any?> = MutableObjectFloatMap(0)

/**
 * The result is the same MutableObjectFloatMap instance built by the mutable overload, only typed
 * as read-only; no copy is made.
 */
public fun <K> objectFloatMapOf(
    k1: K, v1: Float,
    k2: K, v2: Float,
    k3: K, v3: Float,
    k4: K, v4: Float,
): ObjectFloatMap<K> = mutableObjectFloatMapOf(
    k1, v1, k2, v2, k3, v3, k4, v4
)

/**
 * Each call returns a new empty map with zero capacity.
 */
@Suppress("UNCHECKED_CAST")
public fun <K> emptyObjectFloatMap(
): ObjectFloatMap<K> = MutableObjectFloatMap<K>(0)

@Suppress("UNCHECKED_CAST")
public fun <K> objectFloatMapOf(
): ObjectFloatMap<K> = MutableObjectFloatMap<K>(0)

/**
 * Uses the default constructor's initial capacity rather than the zero capacity of the empty
 * builders.
 */
public fun <K> mutableObjectFloatMap(): MutableObjectFloatMap<K> = MutableObjectFloatMap()

/**
 * Pairs are written in argument order with the set operator, so a repeated key keeps its last
 * value: (a, 1f, a, 2f, b, 3f, c, 4f) yields three entries, with a mapped to 2f.
 */
public fun <K> mutableObjectFloatMapOf(
    k1: K, v1: Float,
    k2: K, v2: Float,
    k3: K, v3: Float,
    k4: K, v4: Float,
): MutableObjectFloatMap<K> {
    val map = MutableObjectFloatMap<K>()
    map[k1] = v1
    map[k2] = v2
    map[k3] = v3
    map[k4] = v4
    return map
}

public fun <K> mutableObjectFloatMapOf(
    k1: K, v1: Float,
    k2: K, v2: Float,
    k3: K, v3: Float,
    k4: K, v4: Float,
    k5: K, v5: Float,
): MutableObjectFloatMap<K> {
    val map = MutableObjectFloatMap<K>()
    map[k1] = v1
    map[k2] = v2
    map[k3] = v3
    map[k4] = v4
    map[k5] = v5
    return map
}

public fun <K> mutableObjectFloatMapOf(
    k1: K, v1: Float,
    k2: K, v2: Float,
): MutableObjectFloatMap<K> {
    val map = MutableObjectFloatMap<K>()
    map[k1] = v1
    map[k2] = v2
    return map
}

public fun <K> mutableObjectFloatMapOf(
    k1: K, v1: Float,
): MutableObjectFloatMap<K> {
    val map = MutableObjectFloatMap<K>()
    map[k1] = v1
    return map
}

public fun <K> mutableObjectFloatMapOf(
    k1: K, v1: Float,
    k2: K, v2: Float,
    k3: K, v3: Float,
): MutableObjectFloatMap<K> {
    val map = MutableObjectFloatMap<K>()
    map[k1] = v1
    map[k2] = v2
    map[k3] = v3
    return map
}

public fun <K> objectFloatMapOf(
    k1: K, v1: Float,
    k2: K, v2: Float,
    k3: K, v3: Float,
    k4: K, v4: Float,
    k5: K, v5: Float,
): ObjectFloatMap<K> = mutableObjectFloatMapOf(
    k1, v1, k2, v2, k3, v3, k4, v4,
    k5, v5
)

public fun <K> objectFloatMapOf(
    k1: K, v1: Float,
): ObjectFloatMap<K> = mutableObjectFloatMapOf(k1, v1)

public fun <K> objectFloatMapOf(
    k1: K, v1: Float,
    k2: K, v2: Float,
): ObjectFloatMap<K> = mutableObjectFloatMapOf(k1, v1, k2, v2)

public fun <K> objectFloatMapOf(
    k1: K, v1: Float,
    k2: K, v2: Float,
    k3: K, v3: Float,
): ObjectFloatMap<K> = mutableObjectFloatMapOf(k1, v1, k2, v2, k3, v3)
