package unnamed

/**
 * What a type is built from: a class, a type parameter or an intersection.
 */
interface TypeConstructor
