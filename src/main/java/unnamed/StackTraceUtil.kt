package unnamed

/**
 * Stack traces for exceptions that do not need the full one.
 */
internal object StackTraceUtil {
    val EmptyStackTrace: Array<StackTraceElement> = emptyArray()

    /**
     * The caller's stack trace without the frames of this function and of the fillInStackTrace
     * that called it.
     */
    fun trimmedStackTrace(): Array<StackTraceElement> {
        val trace = Throwable().stackTrace
        return trace.copyOfRange(minOf(2, trace.size), trace.size)
    }
}
