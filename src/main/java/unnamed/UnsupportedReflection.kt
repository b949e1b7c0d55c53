package unnamed

/**
 * Fails the reflection calls that need kotlin-reflect, which is not on the class path.
 */
object UnsupportedReflection {
    fun fail(): Nothing = throw KotlinReflectionNotSupportedError()
}
