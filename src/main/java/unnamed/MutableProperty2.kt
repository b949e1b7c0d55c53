package unnamed

import kotlin.reflect.KDeclarationContainer

class MutableProperty2(container: KDeclarationContainer, @JvmField val descriptor: ChainNode) : KCallableImpl<Any?>(container)
