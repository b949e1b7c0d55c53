package unnamed

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull

/**
 * The media type of a body, such as "text/plain; charset=utf-8".
 */
class MediaTypes(val mediaType: MediaType) {
    override fun toString(): String = mediaType.toString()

    companion object {
        /** Returns the media type [value] names, or null if it is not one. */
        fun parse(value: String): MediaTypes? = value.toMediaTypeOrNull()?.let { MediaTypes(it) }
    }
}
