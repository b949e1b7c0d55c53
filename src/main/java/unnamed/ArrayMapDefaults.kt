/*
 * Internal compile-time constants for an array map; BASE_SIZE evaluates to 4.
 */
package unnamed

internal const val DEBUG_MODE = false
internal const val BASE_SIZE = 1 shl 2
internal const val USE_CACHE = true
internal const val ARRAY_MAP_NAME = "SimpleArrayMap"
