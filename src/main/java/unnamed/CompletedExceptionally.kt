package unnamed

/**
 * The state of a job that completed with [cause].
 */
class CompletedExceptionally(@JvmField val cause: Throwable) {
    override fun toString(): String = "CompletedExceptionally[$cause]"
}
