package unnamed

/**
 * Finds classes by their binary name.
 */
abstract class ClassFinder {
    /** Returns the class named [className], or null if there is none. */
    abstract fun findClass(className: String): Class<*>?
}
