/*
 * Package-level check and require helpers. They throw IllegalStateException or
 * IllegalArgumentException when the condition is false.
 */
package unnamed

fun check(value: Boolean) {
  if (!value) {
    throwIllegalState("Check failed.")
  }
}

fun throwIllegalArgument(message: String) {
  throw IllegalArgumentException(message)
}

fun require(value: Boolean, lazyMessage: () -> String) {
  if (!value)
    // lazyMessage is invoked only on failure, so building the message costs nothing on the passing
    // path.
    throwIllegalArgument(lazyMessage())
}

fun throwIllegalState(message: String) {
  throw IllegalStateException(message)
}

fun checkLazy(value: Boolean, lazyMessage: () -> String) {
  if (!value) {
    throwIllegalState(lazyMessage())
  }
}
