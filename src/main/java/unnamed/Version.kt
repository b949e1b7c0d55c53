package unnamed

/**
 * The version a declaration first appeared in.
 */
@MustBeDocumented
annotation class Version(val value: String)
