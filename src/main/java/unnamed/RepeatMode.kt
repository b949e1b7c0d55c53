/*
 * Enum with two constants, FIXED_PERIOD and FIXED_DELAY, carrying no data or methods.
 */
package unnamed

public enum class RepeatMode {
  FIXED_PERIOD,
  FIXED_DELAY,
}
