/*
 * Declares a compile-time constant that is private to this file.
 */
package unnamed

private const val CODE_MODE_ENC_LEVEL = 4
