package unnamed

import java.io.ByteArrayOutputStream

/**
 * Subclass of ByteArrayOutputStream that exposes `buf` directly, without a copy.
 * The returned array may be longer than [size].
 */
internal class ExposedByteArrayOutputStream(size: Int) : ByteArrayOutputStream(size) {
    /**
     * Only the first size bytes are valid, and a write that grows the stream replaces buf.
     */
    val buffer: ByteArray get() = buf
}
