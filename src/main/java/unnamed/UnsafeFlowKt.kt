/*
 * Wraps a suspending block as a cold Flow: every collect call runs the block anew inside
 * withFlowScope and hands it the collector to emit into directly.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Runs the block in a flow coroutine started undispatched on the caller's continuation
public suspend fun <R> withFlowScope(
    block: suspend CoroutineScope.() -> R
): R = suspendCoroutineUninterceptedOrReturn { uCont ->
    val coroutine = FlowCoroutine(uCont.context, uCont)
    // Returns the block's result when it finishes without suspending; otherwise it returns the
    // suspension marker, and uCont is resumed later.
    coroutine.startUndispatchedOrReturn(coroutine, block)
}

public fun <R> unsafeFlow(
    block: suspend CoroutineScope.(FlowCollector<R>) -> Unit
): Flow<R> = object : Flow<R> {
    override suspend fun collect(
        collector: FlowCollector<R>
    ) = withFlowScope {
        block(collector)
    }
}
