/*
 * A request body held in memory as a byte string. Its length is the byte count, and each writeTo
 * call writes every byte again.
 */
package unnamed

class ByteStringRequestBody(
    val mediaType: MediaType?,
    val byteString: ByteString,
) : RequestBody() {
    override fun contentType(): MediaType? {
        return mediaType
    }

    override fun contentLength(): Long {
        return byteString.size()
    }

    override fun writeTo(sink: BufferedSink) {
        sink.write(byteString)
    }
}
