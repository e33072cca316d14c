/*
 * A response body with a fixed type and length. contentLength reports the given byteCount without
 * measuring the source, and source returns the same instance on every call.
 */
package unnamed

class SourceResponseBody(
    val mediaType: MediaType?,
    val byteCount: Long,
    val source: BufferedSource2,
) : ResponseBody2() {
    override fun contentType(): MediaType? {
        return mediaType
    }

    override fun contentLength(): Long {
        return byteCount
    }

    override fun source(): BufferedSource2 {
        return source
    }
}
