/*
 * Exposes a per-instance flag and an index as Compose snapshot state, so reads during composition
 * follow their changes.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class PlayerState: PlayerStateSource {
    private val flagState = mutableStateOf(false)

    override val index: Int
        get() = sharedIndexState.value.value

    fun setFlagState(value: Boolean) {
        flagState.value = value
    }

    fun setIndex(value: Int) {
        sharedIndexState.value = IndexValue(value)
    }

    override val isFlagged: Boolean
        get() = flagState.value

    companion object {
        /**
         * Lives in the companion, so every PlayerState instance and every sharedIndex reader see
         * the same index.
         */
        private val sharedIndexState = mutableStateOf(IndexValue(DefaultIndex))

        val sharedIndex: MutableState<IndexValue> get() = sharedIndexState
    }
}
