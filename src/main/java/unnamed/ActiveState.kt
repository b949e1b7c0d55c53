package unnamed

/**
 * A job state that is not final yet: whether it is active, the list of its handler nodes, and how
 * to dispose of it.
 */
interface ActiveState {
    val isActive: Boolean
    val completionState: NodeList?
    fun dispose()
}
