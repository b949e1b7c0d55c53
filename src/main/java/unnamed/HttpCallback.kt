/*
 * Declares the failure and response callbacks for an OkHttp call; onResponse may throw
 * IOException.
 */
package unnamed

import java.io.IOException
import okhttp3.Call as HttpCall
import okhttp3.Response as HttpResponse

interface HttpCallback {
    fun onFailure(call: HttpCall, e: IOException)
    @Throws(IOException::class)
    fun onResponse(call: HttpCall, response: HttpResponse)
}
