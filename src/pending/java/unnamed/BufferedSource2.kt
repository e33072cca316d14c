/*
 * Declares a buffered byte source that is also a NIO ReadableByteChannel and exposes its
 * underlying buffer. Its methods ensure bytes are available, read numbers, byte strings, arrays,
 * lines and charset text, match byte ranges or select options, and drain into a sink.
 */
package unnamed

import java.io.IOException
import java.io.InputStream
import java.nio.channels.ReadableByteChannel
import java.nio.charset.Charset

interface BufferedSource2 : Source2, ReadableByteChannel {
    val buffer: SourceBuffer

    @Throws(IOException::class)
    fun rangeEquals(offset: Long, bytes: ByteString2): Boolean

    @Throws(IOException::class)
    fun require(byteCount: Long)

    /**
     * Reports through its Boolean result whether the bytes are available, while require returns
     * nothing.
     */
    @Throws(IOException::class)
    fun request(byteCount: Long): Boolean

    @Throws(IOException::class)
    fun readByte(): Byte

    @Throws(IOException::class)
    fun readShort(): Short

    @Throws(IOException::class)
    fun readInt(): Int

    @Throws(IOException::class)
    fun skip(byteCount: Long)

    @Throws(IOException::class)
    fun readByteString(): ByteString2

    @Throws(IOException::class)
    fun readByteString(byteCount: Long): ByteString2

    @Throws(IOException::class)
    fun select(options: SelectOptions): Int

    @Throws(IOException::class)
    fun readAll(sink: Sink2): Long

    /**
     * The nullable return lets this method yield null, unlike the strict variants below.
     */
    @Throws(IOException::class)
    fun readUtf8Line(): String?

    @Throws(IOException::class)
    fun readUtf8LineStrict(): String

    /**
     * This overload adds a limit on how far it scans for the line end.
     */
    @Throws(IOException::class)
    fun readUtf8LineStrict(limit: Long): String

    @Throws(IOException::class)
    fun readByteArray(): ByteArray

    @Throws(IOException::class)
    fun readString(charset: Charset): String

    @Throws(IOException::class)
    fun readHexadecimalUnsignedLong(): Long

    fun inputStream(): InputStream
}
