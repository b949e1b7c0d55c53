package unnamed

/**
 * Settings of the default scheduler.
 */
internal object SchedulerConstants {
    /** Tasks that do not block their thread. */
    const val TASK_MODE: Int = 0

    /** The most tasks the default scheduler runs at once. */
    val MAX_PARALLELISM: Int = Runtime.getRuntime().availableProcessors().coerceAtLeast(2)
}

/** Throws IllegalArgumentException unless this parallelism is at least 1. */
internal fun Int.checkParallelism() {
    require(this >= 1) { "Expected positive parallelism level, but got $this" }
}
