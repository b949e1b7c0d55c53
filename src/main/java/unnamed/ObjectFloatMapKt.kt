package unnamed

import androidx.collection.MutableObjectFloatMap
import androidx.collection.ObjectFloatMap

/**
 * Shared by every emptyObjectFloatMap and objectFloatMapOf() call, so it must stay empty.
 */
@JvmField
public val EmptyObjectFloatMap: MutableObjectFloatMap<Any?> = MutableObjectFloatMap(0)

/**
 * Returns a new mutable map typed as read-only. Each call allocates its own.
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
 * The unchecked cast holds because the shared map has no keys, so any K fits.
 */
@Suppress("UNCHECKED_CAST")
public fun <K> emptyObjectFloatMap(
): ObjectFloatMap<K> = EmptyObjectFloatMap as ObjectFloatMap<K>

@Suppress("UNCHECKED_CAST")
public fun <K> objectFloatMapOf(
): ObjectFloatMap<K> = EmptyObjectFloatMap as ObjectFloatMap<K>

/**
 * Uses the default capacity, unlike the shared empty map, which uses zero.
 */
public fun <K> mutableObjectFloatMap(): MutableObjectFloatMap<K> = MutableObjectFloatMap()

public fun <K> mutableObjectFloatMapOf(
    k1: K, v1: Float,
    k2: K, v2: Float,
    k3: K, v3: Float,
    k4: K, v4: Float,
): MutableObjectFloatMap<K> {
    // Keys are set in argument order, so a repeated key keeps its last value. For example, (a, 1f,
    // a, 2f) leaves a at 2f.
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
