package unnamed

/**
 * Disposes [handle] when invoked with the cancellation cause.
 */
public class DisposeOnCancel(
    @JvmField val handle: ActiveState
) : CancelHandler {
    override fun toString(): String = "DisposeOnCancel[$handle]"

    /**
     * The handle is disposed whatever the cause, including a null cause.
     */
    override fun invoke(cause: Throwable?) {
        handle.dispose()
    }
}
