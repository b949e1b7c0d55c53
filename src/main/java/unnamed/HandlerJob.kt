package unnamed

private open class HandlerJob(parentContext: tl0, active: Boolean): u182fu1811u1823<Unit>(parentContext, true, active) {
    /**
     * Passes the failure to handleUncaughtException and returns true to mark it handled.
     */
    override fun handleJobException(exception: Throwable): Boolean {
        handleUncaughtException(context, exception)
        return true
    }
}
