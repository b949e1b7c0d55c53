/*
 * Declares an internal interface with two type parameters that extends Typed and adds no members.
 */
package unnamed

internal interface PairTyped<P, Q> : Typed
