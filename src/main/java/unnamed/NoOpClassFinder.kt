package unnamed

/**
 * A single shared instance; findClass ignores className entirely.
 */
object NoOpClassFinder : ClassFinder() {
    override fun findClass(className: String): Nothing? {
        // Never finds a class.
        return null
    }
}
