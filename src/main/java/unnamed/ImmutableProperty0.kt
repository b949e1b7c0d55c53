package unnamed

import kotlin.reflect.KDeclarationContainer

class ImmutableProperty0(container: KDeclarationContainer, @JvmField val descriptor: ChainNode) : KCallableImpl<Any?>(container)
