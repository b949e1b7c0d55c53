package unnamed

import kotlin.reflect.KClass

/**
 * Returns qualifiedName alone, which is null for local and anonymous classes.
 */
val KClass<*>.`qualifiedOrSimpleName` get() =  this.qualifiedName
