package unnamed

import androidx.compose.runtime.FloatState
import androidx.compose.runtime.State

/**
 * Both value and floatValue read baseState on every call; nothing is cached.
 */
class UnboxedFloatState(
    val baseState: State<Float>
) : FloatState {
    override val value: Float
        get() = baseState.value

    override val floatValue: Float get() = baseState.value

    override fun toString(): String = "UnboxedFloatState(baseState=$baseState)@${hashCode()}"
}
