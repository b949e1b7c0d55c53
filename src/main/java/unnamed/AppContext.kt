package unnamed

/**
 * The app context that renderings are cached for; its key is fixed for the life of the process.
 */
object AppContext {
    private val key = System.nanoTime()

    fun cacheKey(): Long = key
}
