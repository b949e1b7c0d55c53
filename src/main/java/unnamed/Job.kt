package unnamed

/**
 * A job that keeps nodes of the handlers attached to it.
 */
interface Job {
    /** Detaches [node] from this job. */
    fun removeNode(node: JobNodeHandle)
}
