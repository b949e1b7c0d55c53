package unnamed

/**
 * Interface for buffer based data writers.
 */
interface BufferWriter {
    /**
     * Writes data to [buffer].
     *
     * @param buffer The buffer data will be written to.
     */
    fun writeTo(buffer: WriteBuffer)
}
