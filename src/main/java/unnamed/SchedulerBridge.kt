package unnamed

import java.util.concurrent.locks.LockSupport

/**
 * The installed hook. When no hook is installed, every function below falls back to its real
 * implementation or does nothing.
 */
internal var hook: SchedulerHook? = null

/**
 * Passing null removes the hook and restores every fallback.
 */
internal fun install(source: SchedulerHook?) {
    hook = source
}

/** Lets the hook wrap [block]; returns [block] itself when there is no hook or the hook returns null. */
internal fun wrapTask(block: Runnable): Runnable =
    hook?.wrapTask(block) ?: block

/** Park the thread. Delegates to the hook when installed, otherwise falls back to LockSupport. */
internal fun parkNanos(blocker: Any, nanos: Long) {
    hook?.parkNanos(blocker, nanos) ?: LockSupport.parkNanos(blocker, nanos)
}

/** Unpark a thread. Delegates to the hook when installed, otherwise falls back to LockSupport. */
internal fun unpark(thread: Thread) {
    hook?.unpark(thread) ?: LockSupport.unpark(thread)
}

/** No-op when no hook is installed. */
internal fun checkQueue() {
    hook?.checkQueue()
}

/** Current time in milliseconds. Delegates to the hook when installed. */
internal fun currentTimeMillis(): Long =
    hook?.currentTimeMillis() ?: System.currentTimeMillis()

/** Current nanoseconds. Delegates to the hook when installed. */
internal fun nanoTime(): Long =
    hook?.nanoTime() ?: System.nanoTime()

/** No-op when no hook is installed. */
internal fun beginWork() {
    hook?.beginWork()
}

/** No-op when no hook is installed. */
internal fun endWork() {
    hook?.endWork()
}

/** No-op when no hook is installed. */
internal fun tickHook() {
    hook?.tickHook()
}
