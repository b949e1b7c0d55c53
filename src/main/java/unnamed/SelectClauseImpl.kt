/*
 * Plain holder implementing SelectClause1<Q>: it stores the clause object and its registration,
 * result-processing and optional cancellation-handler functions, and does no work itself.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.selects.SelectInstance

internal class SelectClauseImpl<Q>(
    override val clauseObject: Any,
    override val regFunc: (Any, SelectInstance<*>, Any?) -> Unit,
    override val processResFunc: (Any, Any?, Any?) -> Any?,
    override val onCancellationConstructor: ((SelectInstance<*>, Any?, Any?) -> (Throwable) -> Unit)? = null
) : SelectClause1<Q>
