/*
 * A MutableState that adds an optional type signature and a builder holding a value and change
 * events.
 */
package unnamed

import androidx.compose.runtime.MutableState

interface ValueProvider<T> : MutableState<T> {
    val typeSignature: TypeSignature<T>?
    interface Builder<T> {
        val value: T
        val changes: EventStream<Change>
    }
    val builder: Builder<T>
}
