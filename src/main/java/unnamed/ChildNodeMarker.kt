package unnamed

/**
 * Marks the handler nodes that belong to a child job.
 */
interface ChildNodeMarker
