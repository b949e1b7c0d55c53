/*
 * Declares a single-method functional interface, so lambdas can implement it.
 */
package unnamed

public fun interface Supplier<out T> {
    public fun get(): T
}
