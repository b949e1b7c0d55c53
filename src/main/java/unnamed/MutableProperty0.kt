package unnamed

import kotlin.reflect.KDeclarationContainer

class MutableProperty0(container: KDeclarationContainer, @JvmField val descriptor: ChainNode) : KCallableImpl<Any?>(container)
