package unnamed

/** Clock that reads [System.nanoTime]. */
public object NanoClock : Clock() {
    /**
     * Only the difference between two readings means anything.
     */
    override fun nanoTime(): Long = System.nanoTime()
}
