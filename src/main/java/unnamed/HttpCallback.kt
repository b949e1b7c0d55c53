package unnamed

import java.io.IOException

interface HttpCallback {
    fun onFailure(call: HttpCall, e: IOException)
    /**
     * Declared so that Java implementations may throw IOException from onResponse.
     */
    @Throws(IOException::class)
    fun onResponse(call: HttpCall, response: HttpResponse)
}
