package unnamed

/**
 * Invoked when a cancellable continuation is cancelled, with the cause.
 */
interface CancelHandler {
    fun invoke(cause: Throwable?)
}
