package unnamed

/**
 * Outcome of a licence check: EXPIRED when the licence says so, INVALID when it cannot be read or
 * lists no server.
 */
enum class LicenceResult {
    VALID,
    EXPIRED,
    INVALID
}
