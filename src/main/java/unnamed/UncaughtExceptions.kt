package unnamed

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException
import kotlin.coroutines.CoroutineContext

/**
 * Passes an exception no one caught to the context's exception handler, or to the thread's.
 */
@OptIn(InternalCoroutinesApi::class)
internal fun handleUncaughtException(context: CoroutineContext, exception: Throwable) {
    handleCoroutineException(context, exception)
}
