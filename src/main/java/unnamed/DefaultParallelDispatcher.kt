/*
 * Sends coroutine blocks to the shared DispatchHub.default scheduler in TASK_MODE, passing true
 * only for yields; a parallelism request at or above MAX_PARALLELISM returns this dispatcher
 * itself.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

internal object DefaultParallelDispatcher : CoroutineDispatcher() {

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        DispatchHub.default.dispatchTask(block, SchedulerConstants.TASK_MODE, false)
    }

    override fun dispatchYield(context: CoroutineContext, block: Runnable): Unit =
        DispatchHub.default.dispatchTask(block, SchedulerConstants.TASK_MODE, true)

    override fun limitedParallelism(parallelism: Int): CoroutineDispatcher {
        parallelism.checkParallelism()
        // Smaller limits are checked first, then handed to the base class's limited view.
        return if (parallelism >= SchedulerConstants.MAX_PARALLELISM) this else super.limitedParallelism(parallelism, null)
    }
}
