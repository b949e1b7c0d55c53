@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.selects.SelectInstance

/**
 * A clause of a select expression: the object it is registered on and the functions that register
 * it, process its result and build its cancellation handler.
 */
public interface SelectClause {
    public val clauseObject: Any
    public val regFunc: (Any, SelectInstance<*>, Any?) -> Unit
    public val processResFunc: (Any, Any?, Any?) -> Any?
    public val onCancellationConstructor: ((SelectInstance<*>, Any?, Any?) -> (Throwable) -> Unit)?
}
