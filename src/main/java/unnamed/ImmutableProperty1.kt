package unnamed

import kotlin.reflect.KDeclarationContainer

class ImmutableProperty1(container: KDeclarationContainer, @JvmField val descriptor: ChainNode) : KCallableImpl<Any?>(container)
