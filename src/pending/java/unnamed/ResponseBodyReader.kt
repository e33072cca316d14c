/*
 * Reads a connection's whole response body into a byte array, closing the stream afterwards, and
 * visits ValuePair list items with their indices.
 */
package unnamed

import java.net.HttpURLConnection

class ResponseBodyReader : PlatformHelper {
    override fun parse(connection: HttpURLConnection): ByteArray =
        readResponseBytes(connection)
}

fun readResponseBytes(connection: HttpURLConnection): ByteArray =
    connection.inputStream.use { it.readBytes() }

fun ArrayList<*>.forEachPairIndexed(action: IndexedPairAction) {
    forEachIndexed { index, item ->
        val pair = item as ValuePair
        action.invoke(pair.first, pair.second, index)
    }
}
