package unnamed

import kotlin.reflect.KDeclarationContainer

class FunctionImpl(container: KDeclarationContainer, @JvmField val descriptor: FunctionDescriptor) : KCallableImpl<Any?>(container)
