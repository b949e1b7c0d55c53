package unnamed

import kotlin.reflect.KDeclarationContainer

class ImmutableProperty2(container: KDeclarationContainer, @JvmField val descriptor: ChainNode) : KCallableImpl<Any?>(container)
