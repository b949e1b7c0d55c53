/*
 * A coroutine context element, found under the key Key2, that receives exceptions together with
 * their context.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

public interface ExceptionHandler : CoroutineContext.Element {
    public companion object Key2 : CoroutineContext.Key<ExceptionHandler>

    public fun handleException(context: CoroutineContext, exception: Throwable)
}
