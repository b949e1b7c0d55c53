/*
 * Holds a single function that does nothing and returns Unit.
 */
package unnamed

public fun noOp(): Unit = Unit
