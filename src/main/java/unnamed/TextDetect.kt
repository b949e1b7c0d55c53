package unnamed

import java.io.EOFException
import okio.Buffer

/**
 * Heuristically detects whether the first bytes of this buffer look like text rather than a
 * binary blob. A buffer in which one of the first 16 values read is a control character that
 * is not whitespace is reported as binary.
 */
fun Buffer.isProbablyText(): Boolean {
    return try {
        val prefix = Buffer()
        // Copies at most 64 bytes, though only 16 are read; shorter buffers simply exhaust early.
        copyTo(prefix, 0, size.coerceAtMost(64L))
        repeat(16) {
            // Only skips this iteration; later ones also see exhausted and skip.
            if (prefix.exhausted()) return@repeat
            val byte = prefix.readByte().toInt()
            if (Character.isISOControl(byte) && !Character.isWhitespace(byte)) return false
        }
        true
    } catch (e: EOFException) {
        // Reading ran past the copied bytes; report as binary.
        false
    }
}
