package unnamed

/**
 * A declared function.
 */
interface FunctionDescriptor
