package unnamed

import java.io.IOException
import okio.BufferedSink
import okio.BufferedSource

/**
 * Interface with functions that describe a serialized form of a class.
 */
interface Serializer<T> {

    /**
     * Value of type [T] provided by this serializer.
     */
    val descriptor: T

    /**
     * Write a value to the sink.
     *
     * @param value Object to be serialized.
     * @param sink [BufferedSink] to write.
     */
    @Throws(IOException::class)
    suspend fun serialize(value: T, sink: BufferedSink)

    /**
     * Read a value from the source and construct an object.
     *
     * @param source [BufferedSource] to read from.
     * @return The deserialized value.
     */
    suspend fun deserialize(source: BufferedSource): T
}
