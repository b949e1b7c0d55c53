package unnamed

/**
 * Visits declarations by kind, passing [D] along and returning [R].
 */
abstract class DescriptorVisitor<R, D> {
    abstract fun visitFunction(descriptor: FunctionDescriptor, data: D): R

    abstract fun visitProperty(descriptor: ChainNode, data: D): R
}
