package unnamed

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ProvidedValue

internal interface LocalValueHolder<T> {
    fun readValue(map: CompositionLocalMap): T

    fun toProvided(local: CompositionLocal<T>): ProvidedValue<T>
}

internal fun composeRuntimeError(message: String): Nothing {
    throw IllegalStateException("Compose Runtime internal error. $message")
}
