package unnamed

/**
 * A deferred value that is completed by calling [complete] or [completeExceptionally].
 */
interface CompletableDeferred<T> {
    fun getCompleted(): T
    val onAwait: SelectClause1<T>
    fun complete(value: T): Boolean
    suspend fun await(): T
    fun completeExceptionally(exception: Throwable): Boolean
}
