package unnamed

import kotlin.reflect.KDeclarationContainer

/**
 * A callable declared in [container].
 */
abstract class KCallableImpl<out V>(@JvmField val container: KDeclarationContainer)
