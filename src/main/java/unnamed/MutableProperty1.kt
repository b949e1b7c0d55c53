package unnamed

import kotlin.reflect.KDeclarationContainer

class MutableProperty1(container: KDeclarationContainer, @JvmField val descriptor: ChainNode) : KCallableImpl<Any?>(container)
