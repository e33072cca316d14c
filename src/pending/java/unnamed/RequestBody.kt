/*
 * Defines a request body as an optional media type plus a way to write its bytes to a sink, with
 * an overridable length and duplex and one-shot flags. The companion builds bodies from a
 * ByteString, a String, a byte-array slice or a File. Each builder has a Java-facing create name.
 * Strings and arrays go through RequestBodyFactory, which picks the charset and checks slice
 * bounds.
 */
package unnamed

import java.io.File
import java.io.IOException

abstract class RequestBody {
    abstract fun contentType(): MediaType?

    @Throws(IOException::class)
    abstract fun writeTo(sink: BufferedSink)

    /**
     * Returns -1 unless a subclass overrides it with a known size.
     */
    @Throws(IOException::class)
    open fun contentLength(): Long = -1

    /**
     * Both flags default to false, and subclasses opt in by overriding them.
     */
    open fun isDuplex() = false
    open fun isOneShot() = false

    companion object {
        @JvmStatic
        fun create(contentType: MediaType?, content: ByteString): RequestBody {
            return ByteStringRequestBody(contentType, content)
        }

        @JvmStatic
        @JvmName("create")
        fun ByteString.toRequestBody(contentType: MediaType?): RequestBody {
            return ByteStringRequestBody(contentType, this)
        }

        @JvmStatic
        @JvmOverloads
        fun create(
            contentType: MediaType?,
            content: String,
        ): RequestBody = content.toRequestBody(contentType)

        /**
         * With no content type the text is encoded as UTF-8. A type that names a charset uses that
         * charset instead.
         */
        @JvmStatic
        @JvmName("create")
        fun String.toRequestBody(contentType: MediaType? = null): RequestBody = RequestBodyFactory.fromString(this, contentType)

        /**
         * offset and byteCount select a slice of content. RequestBodyFactory.fromBytes throws
         * ArrayIndexOutOfBoundsException when the slice falls outside the array.
         */
        @JvmStatic
        @JvmOverloads
        fun create(
            contentType: MediaType?,
            content: ByteArray,
            offset: Int = 0,
            byteCount: Int = content.size,
        ): RequestBody = content.toRequestBody(contentType, offset, byteCount)

        @JvmStatic
        @JvmName("create")
        @JvmOverloads
        fun ByteArray.toRequestBody(
            contentType: MediaType? = null,
            offset: Int = 0,
            byteCount: Int = size,
        ): RequestBody = RequestBodyFactory.fromBytes(contentType, this, offset, byteCount)

        /**
         * Here the receiver is the media type and the File is the argument. Both this and
         * asRequestBody build a FileRequestBody.
         */
        @JvmStatic
        @JvmName("create")
        fun MediaType?.toRequestBody(file: File): RequestBody = FileRequestBody(this, file)

        @JvmStatic
        @JvmName("create")
        fun File.asRequestBody(contentType: MediaType? = null): RequestBody = FileRequestBody(contentType, this)
    }
}
