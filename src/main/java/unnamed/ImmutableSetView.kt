package unnamed

/**
 * A read-only set that cannot change while it is used.
 */
internal interface ImmutableSetView<out E> : Set<E>
