@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.AbstractCoroutine
import kotlin.coroutines.CoroutineContext

private open class HandlerJob(parentContext: CoroutineContext, active: Boolean): AbstractCoroutine<Unit>(parentContext, true, active) {
    /**
     * Passes the failure to handleUncaughtException and returns true to mark it handled.
     */
    override fun handleJobException(exception: Throwable): Boolean {
        handleUncaughtException(context, exception)
        return true
    }
}
