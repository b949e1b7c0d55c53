package unnamed

class FunctionImpl(container: KDeclarationContainer, @JvmField val descriptor: FunctionDescriptor) : KCallableImpl<Any?>(container)
