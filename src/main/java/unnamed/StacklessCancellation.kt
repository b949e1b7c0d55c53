/*
 * Shared cancellation exception that sets its stack trace to StackTraceUtil.EmptyStackTrace
 * whenever one is filled in.
 */
package unnamed

import java.util.concurrent.CancellationException

object StacklessCancellation : CancellationException() {

  override fun fillInStackTrace(): Throwable {
    stackTrace = StackTraceUtil.EmptyStackTrace
    return this
  }
}
