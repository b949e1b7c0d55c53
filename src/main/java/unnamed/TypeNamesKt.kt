package unnamed

import kotlin.reflect.KClass

/**
 * Returns qualifiedName, or simpleName when qualifiedName is null, as for local and anonymous classes.
 */
val KClass<*>.`qualifiedOrSimpleName` get() =  this.qualifiedName ?: this.simpleName
