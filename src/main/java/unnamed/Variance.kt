package unnamed

/**
 * The variance of a type parameter: invariant, `in` or `out`.
 */
public enum class Variance {
    INVARIANT,
    IN,
    OUT,
}
