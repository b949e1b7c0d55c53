/*
 * A single-method callback receiving each changed value, usable as a Kotlin lambda.
 */
package unnamed

internal fun interface Observer<T> {
    fun onChanged(value: T)
}
