package unnamed

/**
 * A type argument with its projection kind.
 */
interface TypeProjection
