/*
 * Turns strings and byte-array slices into ByteArrayRequestBody instances. fromString picks a
 * charset from the content type, encodes the whole text, and passes the bytes to fromBytes.
 * fromBytes checks the slice before building the body.
 */
package unnamed

import kotlin.text.Charsets

object RequestBodyFactory {
    fun fromBytes(contentType: MediaType?, bytes: ByteArray, offset: Int, byteCount: Int): ByteArrayRequestBody {
        val arrayLength = bytes.size.toLong()
        val start = offset.toLong()
        val count = byteCount.toLong()
        // The values are widened to Long so the subtraction cannot overflow, and or-ing start with
        // count catches any negative value. For example, with size 10, offset 8 and count 5, 10 -
        // 8 = 2 is less than 5, so it throws.
        if ((start or count) < 0L || start > arrayLength || arrayLength - start < count) {
            throw ArrayIndexOutOfBoundsException()
        }
        // The constructor takes byteCount before offset.
        return ByteArrayRequestBody(contentType, bytes, byteCount, offset)
    }

    fun fromString(text: String, contentType: MediaType?): ByteArrayRequestBody {
        var contentTypeToUse = contentType
        var charset = Charsets.UTF_8
        if (contentTypeToUse != null) {
            val resolved = contentTypeToUse.charset()
            if (resolved == null) {
                // A type without a charset gets "; charset=utf-8" appended so it states the
                // encoding actually used. If the result fails to parse, the body is sent with no
                // content type.
                contentTypeToUse = try {
                    "$contentTypeToUse; charset=utf-8".toMediaType()
                } catch (_: IllegalArgumentException) {
                    null
                }
            } else {
                charset = resolved
            }
        }
        val bytes = text.toByteArray(charset)
        return fromBytes(contentTypeToUse, bytes, 0, bytes.size)
    }
}
