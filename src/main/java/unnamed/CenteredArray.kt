package unnamed

/**
 * An [IntArray] with integer indices that are centered against index 0.
 */
@JvmInline
internal value class CenteredArray(private val data: IntArray) {
    /**
     * Half the backing length. With 5 entries, size is 2 and valid indices run from -2 to 2.
     */
    val size get() = data.size / 2
    operator fun get(index: Int) = data[index + size]
    operator fun set(index: Int, value: Int) { data[index + size] = value }
}
