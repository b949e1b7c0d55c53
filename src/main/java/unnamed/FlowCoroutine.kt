package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The scope a flow body runs in, on the continuation of the collector that called it.
 */
internal class FlowCoroutine<T>(
    context: CoroutineContext,
    private val uCont: Continuation<T>
) : CoroutineScope {
    override val coroutineContext: CoroutineContext = context

    /**
     * Runs [block] in the caller's frame: returns its result if it does not suspend, or
     * COROUTINE_SUSPENDED if it does.
     */
    fun <R> startUndispatchedOrReturn(receiver: R, block: suspend R.() -> T): Any? =
        block.startCoroutineUninterceptedOrReturn(receiver, uCont)
}
