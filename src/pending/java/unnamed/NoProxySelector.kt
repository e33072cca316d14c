/*
 * A proxy selector that sends every non-null URI directly, with no proxy. A null URI is logged and
 * gets a null list, and connection failures are ignored.
 */
package unnamed

import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI

object NoProxySelector : ProxySelector() {
    override fun select(uri: URI?): List<Proxy>? {
        return if (uri != null) {
            listOf(Proxy.NO_PROXY)
        } else {
            Logger3.i("uri must not be null")
            return null
        }
    }

    override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {
    }
}
