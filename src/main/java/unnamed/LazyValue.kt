/*
 * Holds a composition local value that is produced on the first read and then cached by Kotlin's
 * lazy. Creating a provider from it always raises an error.
 */
package unnamed

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ProvidedValue

internal class LazyValue<T>(valueProducer: () -> T) : LocalValueHolder<T> {
    val lazyValue = lazy(valueProducer)

    override fun readValue(map: CompositionLocalMap): T = currentValue()

    override fun toProvided(local: CompositionLocal<T>): ProvidedValue<T> {
        composeRuntimeError("Cannot produce a provider from a lazy value holder")
    }

    fun currentValue() = lazyValue.value
}
