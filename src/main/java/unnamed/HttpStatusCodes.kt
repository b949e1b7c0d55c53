/*
 * Names six HTTP status codes as compile-time integer constants.
 */
package unnamed

object HttpStatusCodes {
    const val CONTINUE = 100
    const val MISDIRECTED_REQUEST = 421
    const val TEMPORARY_REDIRECT = 307
    const val EARLY_HINTS = 103
    const val PERMANENT_REDIRECT = 308
    const val PROCESSING = 102
}
