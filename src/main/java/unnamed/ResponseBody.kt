package unnamed

import okio.BufferedSource

/**
 * The body of a response: its media type, its length in bytes (-1 if unknown) and its bytes.
 */
abstract class ResponseBody {
    abstract val contentType: MediaTypes?
    abstract val contentLength: Long
    abstract val source: BufferedSource
}
