package unnamed

import okio.BufferedSource

/** A response body backed by a buffered source with a known content type and length. */
public class SourceResponseBody(
    private val contentTypeString: String?,
    override val contentLength: Long,
    override val source: BufferedSource,
) : ResponseBody() {
    /**
     * Parsed again on each read; a null content type string gives null.
     */
    override val contentType: MediaTypes? get() = contentTypeString?.let { MediaTypes.parse(it) }
}
