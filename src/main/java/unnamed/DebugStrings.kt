package unnamed

/**
 * Short names and addresses of objects, for toString.
 */
object DebugStrings {
    fun classSimpleName(value: Any): String = value::class.java.simpleName

    fun hexAddress(value: Any): String = Integer.toHexString(System.identityHashCode(value))
}
