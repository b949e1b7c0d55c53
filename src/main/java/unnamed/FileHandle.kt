package unnamed

import java.io.Closeable

/**
 * Random access to the bytes of an open file. [readWrite] says whether the file may be changed.
 */
abstract class FileHandle(val readWrite: Boolean) : Closeable {
    /** Forces written bytes out to the storage device. */
    abstract fun flush()

    abstract fun write(fileOffset: Long, array: ByteArray, arrayOffset: Int, byteCount: Int)

    /** Grows the file with zeros or truncates it to [size] bytes. */
    abstract fun resize(size: Long)

    /** Reads up to [byteCount] bytes; returns -1 at the end of the file. */
    abstract fun read(fileOffset: Long, array: ByteArray, arrayOffset: Int, byteCount: Int): Int

    abstract fun size2(): Long

    /** The size of the file in bytes. */
    fun size(): Long = size2()
}
