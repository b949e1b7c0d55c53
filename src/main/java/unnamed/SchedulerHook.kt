package unnamed

/**
 * Replaces the thread, time and work-tracking calls of the scheduler, for instance in tests.
 */
internal interface SchedulerHook {
    fun wrapTask(block: Runnable): Runnable?
    fun parkNanos(blocker: Any, nanos: Long)
    fun unpark(thread: Thread)
    fun checkQueue()
    fun currentTimeMillis(): Long
    fun nanoTime(): Long
    fun beginWork()
    fun endWork()
    fun tickHook()
}
