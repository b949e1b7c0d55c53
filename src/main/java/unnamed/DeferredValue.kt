/*
 * Exposes a value through getValue and reports whether it is initialized.
 */
package unnamed

internal interface DeferredValue<T> {
    fun getValue(): T
    val isInitialized: Boolean
}
