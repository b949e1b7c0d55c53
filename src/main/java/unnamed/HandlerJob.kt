@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.handleCoroutineException
import kotlin.coroutines.CoroutineContext

private open class HandlerJob(parentContext: CoroutineContext, active: Boolean): AbstractCoroutine<Unit>(parentContext, true, active) {
    /**
     * Passes the failure to handleCoroutineException and returns true to mark it handled.
     */
    override fun handleJobException(exception: Throwable): Boolean {
        handleCoroutineException(context, exception)
        return true
    }
}
