package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Base implementation for coroutine context elements.
 */
abstract class AbstractContextElement(override val key: CoroutineContext.Key<*>) : CoroutineContext.Element
