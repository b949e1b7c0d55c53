/*
 * Single-method callback that is handed a new value of type T.
 */
package unnamed

interface ValueChangeListener<T> {
    fun onValueChanged(newValue: T)
}
