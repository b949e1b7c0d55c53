package unnamed

import kotlin.reflect.KDeclarationContainer

open class PropertyCreateVisitor(@JvmField val container: KDeclarationContainer) : DescriptorVisitor<KCallableImpl<*>, Unit>() {
    /**
     * Functions need no accessor count and map to FunctionImpl directly.
     */
    override fun visitFunction(descriptor: FunctionDescriptor, data: Unit): KCallableImpl<*> =
        FunctionImpl(container, descriptor)


    override fun visitProperty(descriptor: ChainNode, data: Unit): KCallableImpl<*> {
        // The implementation is chosen by mutability and by how many receivers (dispatch and
        // extension) the property takes
        val receiverCount = (if (descriptor.dispatchReceiverParameter != null) 1 else 0) +
            (if (descriptor.extensionReceiverParameter != null) 1 else 0)

        // Mutability picks the Mutable or Immutable family. The receiver count then picks the
        // class with the same digit.
        if (descriptor.isVar) {
            return when (receiverCount) {
                0 -> MutableProperty0(container, descriptor)
                1 -> MutableProperty1(container, descriptor)
                2 -> MutableProperty2(container, descriptor)
                else -> throw UnsupportedPropertyException("Unsupported property: $descriptor")
            }
        }
        else {
            return when (receiverCount) {
                0 -> ImmutableProperty0(container, descriptor)
                1 -> ImmutableProperty1(container, descriptor)
                2 -> ImmutableProperty2(container, descriptor)
                else -> throw UnsupportedPropertyException("Unsupported property: $descriptor")
            }
        }
    }
}
