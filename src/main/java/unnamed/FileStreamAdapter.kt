/*
 * Forwards every write and flush to the wrapped FileOutputStream, but close does nothing. Closing
 * the adapter, for example through use, therefore leaves the file stream open.
 */
package unnamed

import java.io.FileOutputStream
import java.io.OutputStream

class FileStreamAdapter(
    val fileOutputStream: FileOutputStream,
) : OutputStream() {

    override fun write(b: Int) {
        fileOutputStream.write(b)
    }

    override fun write(b: ByteArray) {
        fileOutputStream.write(b)
    }

    override fun write(bytes: ByteArray, off: Int, len: Int) {
        fileOutputStream.write(bytes, off, len)
    }

    override fun flush() {
        fileOutputStream.flush()
    }
    override fun close() {
        // Intentionally leaves the underlying stream open.
    }

}
