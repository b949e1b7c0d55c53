/*
 * Two directions a process can run in: from the top down, or from the bottom up.
 */
package unnamed

internal enum class Direction {
  TOP_DOWN,
  BOTTOM_UP
}
