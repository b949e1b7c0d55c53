/*
 * Exposes a MutableState<Long> as a read-only LongState. Both value and longValue read baseState
 * on every access, so they follow its later changes.
 */
package unnamed

import androidx.compose.runtime.LongState
import androidx.compose.runtime.MutableState

internal class UnboxedLongState(val baseState: MutableState<Long>) : LongState {

    override val value: Long
        get() = baseState.value

    override val longValue: Long
        get() {
            return baseState.value
        }

    override fun toString(): String {
        return "UnboxedLongState(baseState=$baseState)@${hashCode()}"
    }
}
