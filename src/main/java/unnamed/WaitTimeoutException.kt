/*
 * Cancellation raised when a wait times out, naming the wait in milliseconds; its stack trace
 * comes trimmed from StackTraceUtil.
 */
package unnamed

import java.util.concurrent.CancellationException

internal class WaitTimeoutException(time: Long) : CancellationException("Timed out waiting for $time ms") {
    override fun fillInStackTrace(): Throwable {
        stackTrace = StackTraceUtil.trimmedStackTrace()
        return this
    }
}
