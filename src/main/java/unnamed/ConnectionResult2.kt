/*
 * Holds a URL together with its response code and its response headers, which may be null.
 */
package unnamed

import java.net.URL

internal class ConnectionResult2(
    val url: URL,
    val responseCode: Int,
    val headers: Map<String, List<String>>?
)
