/*
 * Function object that adds each header pair to an HttpURLConnection, dropping Content-Length only
 * when skipContentLength is true.
 */
package unnamed

import java.net.HttpURLConnection

internal class RequestHeaderAdder(
    private val skipContentLength: Boolean,
    private val connection: HttpURLConnection,
) : (String, String) -> Unit {
    override fun invoke(name: String, value: String) {
        when {
            !skipContentLength -> connection.addRequestProperty(name, value)
            // With skipping on, Content-Length is ignored without error and all other names still
            // pass through.
            name != "Content-Length" -> connection.addRequestProperty(name, value)
        }
    }
}
