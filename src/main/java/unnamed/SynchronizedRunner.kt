package unnamed

/**
 * Runs blocks while holding this instance's monitor.
 */
class SynchronizedRunner {
    /**
     * Runs a block of code in a synchronized manner.
     *
     * @param block The block of code to execute.
     * @return The result of the block of code.
     */
    fun <T> runSynchronized(block: () -> T): T {
        return synchronized(this) {
            block()
        }
    }
}
