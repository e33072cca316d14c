package unnamed

import java.io.IOException

/**
 * Discards the bytes, sends error code 9 for the stream and stops tracking it.
 */
class DiscardStreamTask(
    connectionName: String, val connection: Http2Connection, val streamId: Int,
    val source: BufferedSource, val byteCount: Int, inFinished: Boolean
) : NamedOperation(connectionName, true) {
    override fun computeDelay(): Long {
        try {
            // Consumes byteCount bytes so they are not read as later data.
            source.skip(byteCount.toLong())
            connection.writer.writeError(streamId, 9)
            // The streams map is changed only under the connection's lock.
            synchronized(connection) {
                connection.streams.remove(streamId)
            }
        } catch (ignored: IOException) {
        }
        // Returns -1 both on success and after an IOException.
        return -1L
    }

}
