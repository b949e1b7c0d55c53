/*
 * Implements FileHandle over a RandomAccessFile. Every operation is synchronized on the handle
 * because reads and writes first seek the file's single shared pointer. Reads keep looping until
 * the requested count is filled or the end of the file is reached.
 */
package unnamed

import java.io.RandomAccessFile

class RandomAccessFileHandle(
    readWrite: Boolean,
    @JvmField
    val file: RandomAccessFile
): FileHandle(readWrite) {
    @Synchronized
    override fun flush() {
        // Forces written bytes down to the storage device through the file descriptor.
        file.fd.sync()
    }

    @Synchronized
    override fun write(fileOffset: Long, array: ByteArray, arrayOffset: Int, byteCount: Int) {
        file.seek(fileOffset)
        file.write(array, arrayOffset, byteCount)
    }

    @Synchronized
    override fun resize(size: Long) {
        val currentSize = size()
        val toGrow = size - currentSize

        if (toGrow > 0L) {
            // Pad the file with zeros up to the new size.
            write(currentSize, ByteArray(toGrow.toInt()), 0, toGrow.toInt())
        } else {
            // A smaller or unchanged size goes through setLength, which truncates the file.
            file.setLength(size)
        }
    }

    @Synchronized
    override fun read(fileOffset: Long, array: ByteArray, arrayOffset: Int, byteCount: Int): Int {
        file.seek(fileOffset)

        var bytesRead = 0
        while (bytesRead < byteCount) {
            // RandomAccessFile.read returns -1 at EOF
            val value = file.read(array, arrayOffset + bytesRead, byteCount - bytesRead)
            if (value == -1) {
                // Report EOF only when nothing was read
                if (bytesRead == 0) return -1
                // Returns a short count after partial data. For example, asking for 10 bytes with
                // 6 left returns 6, and the next call returns -1.
                break
            }
            bytesRead += value
        }

        return bytesRead
    }

    @Synchronized
    override fun size2(): Long {
        return file.length()
    }

    @Synchronized
    override fun close() {
        file.close()
    }

}
