package unnamed

/**
 * Handles a request that an interceptor passes on.
 */
fun interface RequestHandler {
    suspend fun handle(request: okhttp3.Request): retrofit2.Response<*>
}
