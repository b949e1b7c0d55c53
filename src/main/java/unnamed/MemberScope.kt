package unnamed

/**
 * The members that can be looked up on a type.
 */
interface MemberScope
