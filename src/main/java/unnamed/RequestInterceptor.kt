/*
 * Suspend interceptor that takes a Request and the next RequestHandler and returns a Retrofit
 * Response.
 */
package unnamed

import okhttp3.Request
import retrofit2.Response

@InterceptorApi
fun interface RequestInterceptor {
    suspend fun intercept(request: Request, nextHandler: RequestHandler): Response<*>
}
