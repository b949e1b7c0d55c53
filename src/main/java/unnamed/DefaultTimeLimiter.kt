/*
 * Declares a concrete subclass of TimeLimiterBase that adds no members of its own.
 */
package unnamed

class DefaultTimeLimiter : TimeLimiterBase()
