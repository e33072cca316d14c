/*
 * A request body backed by a slice of a byte array. It reports byteCount as its length and, when
 * written, passes the offset, the count and the array to the sink's I.
 */
package unnamed

internal class ByteArrayRequestBody(
    private val  content: MediaType?,
    private val  bytes: ByteArray,
    private val  byteCount: Int,
    private val  offset: Int)
    : RequestBody() {
    override fun contentType(): MediaType? {
        return this.content;
    }

    override fun contentLength(): Long {
        return this.byteCount.toLong();
    }

    override fun writeTo(sink: BufferedSink) {
        sink.I(this.offset, this.byteCount, this.bytes);
    }
}
