package unnamed

/**
 * Stores the clause object and its three callbacks. onCancellationConstructor defaults to null.
 */
internal class SelectClauseImpl<Q>(
    override val clauseObject: Any,
    override val regFunc: (Any, z1d<*>, Any?) -> Unit,
    override val processResFunc: (Any, Any?, Any?) -> Any?,
    override val onCancellationConstructor: ((z1d<*>, Any?, Any?) -> (Throwable) -> Unit)? = null
) : t1d<Q>
