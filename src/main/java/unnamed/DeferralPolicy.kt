/*
 * Enumerates four deferral levels; declaration order fixes each constant's ordinal and comparison.
 */
package unnamed

internal enum class DeferralPolicy {
    IGNORED,
    SCHEDULED,
    DEFERRED,
    IMMINENT
}
