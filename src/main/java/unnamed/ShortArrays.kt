/*
 * shortArrayOf returns the vararg array itself. createShortArray converts each UShort to a Short,
 * so 65535u is stored as -1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

@SinceKotlin("1.3")
@ExperimentalUnsignedTypes
@kotlin.internal.InlineOnly
public inline fun shortArrayOf(vararg elements: Short): ShortArray = elements


@SinceKotlin("1.3")
@ExperimentalUnsignedTypes
@kotlin.internal.InlineOnly
public inline fun createShortArray(size: Int, init: (index: Int) -> UShort): ShortArray {
    return ShortArray(size) { index -> init(index).toShort() }
}
