/*
 * Provides extension helpers for reading text from readers and URLs. Whole-text reads copy chars
 * through a fixed buffer into a StringWriter. Line reads wrap the reader in a BufferedReader and
 * close it after one pass over a once-only sequence. URL reads load all the bytes before decoding
 * them.
 */
package unnamed

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.Reader
import java.io.StringReader
import java.io.StringWriter
import java.io.Writer
import java.net.URL
import java.nio.charset.Charset

@Throws(IOException::class)
public fun Reader.readReaderText(): String {
    val writer = StringWriter()
    // copyTo does not close this reader, so the caller still owns it.
    this.copyTo(writer)
    return writer.toString()
}

public fun Reader.readLines(): List<String> {
    val result = ArrayList<String>()
    this.forEachLine { result.add(it) }
    return result
}

public fun Reader.forEachLine(action: Function1<String, Unit>) {
    // useLines closes the reader after all lines reach action, so the reader cannot be read again.
    useLines { it.forEach(action) }
}

/** Runs [block] on the lines of this reader and closes the reader afterwards. */
@Throws(IOException::class)
public inline fun <T> Reader.useLines(block: (Sequence<String>) -> T): T =
    bufferedReader().use { block(it.lineSequence()) }

/** Returns the lines of this reader as a sequence that can be iterated only once. */
public fun BufferedReader.lineSequence(): Sequence<String> = LinesSequence(this).constrainOnce()

@Throws(IOException::class)
public fun URL.readBytes(): ByteArray {
    return this.openStream().use { it.readBytes() }
}

@Throws(IOException::class)
public fun URL.readUrlText(charset: Charset = Charsets.UTF_8): String {
    // The whole stream is read before decoding, with UTF-8 as the default charset.
    return String(readBytes(), charset)
}

@Throws(IOException::class)
public fun Reader.copyTo(out: Writer, bufferSize: Int = 8192): Long {
    var charsCopied: Long = 0
    val buffer = CharArray(bufferSize)
    var chars = this.read(buffer)
    // read returns -1 at end of stream. The total is the sum of the chunks, e.g. 10000 chars
    // arrive as 8192 then 1808.
    while (chars >= 0) {
        out.write(buffer, 0, chars)
        charsCopied += chars
        chars = this.read(buffer)
    }
    return charsCopied
}

public fun Reader.bufferedReader(bufferSize: Int = DEFAULT_BUFFER_SIZE): BufferedReader {
    // An already-buffered reader is returned as is, so no second buffer layer is added.
    return if (this is BufferedReader) this else BufferedReader(this, bufferSize)
}

public fun Writer.bufferedWriter(bufferSize: Int = DEFAULT_BUFFER_SIZE): BufferedWriter {
    return if (this is BufferedWriter) this else BufferedWriter(this, bufferSize)
}

public fun String.toReader(): StringReader {
    return StringReader(this)
}
