package unnamed

/**
 * The list of handler nodes attached to a job.
 */
open class NodeList
