/*
 * Completes a deferred value through JobSupport: complete and completeExceptionally hand the
 * value, or a CompletedExceptionally wrapper, to makeCompleting, and await, getCompleted and
 * onAwait cast the stored result back to T.
 */
package unnamed

class CompletableDeferredImpl<T>(parent: Job?) : JobSupport(true), CompletableDeferred<T> {
    init { initParentJob(parent) }
    override val onCancelComplete get() = true
    override fun getCompleted(): T = getCompletedInternal()  as T
    override val onAwait: SelectClause1<T> get() = onAwaitInternal  as SelectClause1<T>
    override fun complete(value: T): Boolean = makeCompleting(value)
    override suspend fun await(): T = awaitInternal() as T
    override fun completeExceptionally(exception: Throwable): Boolean =
        makeCompleting(CompletedExceptionally(exception))
}
