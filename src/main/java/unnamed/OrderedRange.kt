package unnamed

/**
 * A closed range of values of type [T] whose bounds are compared with [lessThanOrEqual].
 *
 * If the bounds of the range are `start` and `endInclusive`, then the range contains all values `v` for which
 * `lessThanOrEqual(start, v)` and `lessThanOrEqual(v, endInclusive)` evaluate to `true`.
 */
@SinceKotlin("1.1")
public interface OrderedRange<T : Comparable<T>> : ClosedRange<T> {
    /**
     * Returns `true` if this range contains the specified [value].
     */
    operator override fun contains(value: T): Boolean = lessThanOrEqual(start, value) && lessThanOrEqual(value, endInclusive)

    /**
     * Returns `true` if [a] is less than or equal to [b] in this range's ordering.
     */
    public fun lessThanOrEqual(a: T, b: T): Boolean

    /**
     * Returns `true` if the range is empty, that is, if `start` is not less than or equal to `endInclusive`.
     */
    override fun isEmpty(): Boolean = !lessThanOrEqual(start, endInclusive)
}
