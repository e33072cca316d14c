/*
 * Wraps a socket adapter that a factory builds lazily from the first matching SSL socket. That
 * delegate is then reused for every later call, whichever socket is passed. Until a delegate
 * exists, TLS configuration is skipped and protocol lookup returns null.
 */
package unnamed

import java.io.EOFException
import javax.net.ssl.SSLSocket

class DelegatingSocketAdapter(val socketAdapterFactory: SocketAdapterFactory) : SocketAdapter {
    var delegate: SocketAdapter? = null

    interface SocketAdapterFactory {
        fun matchesSocket(sslSocket: SSLSocket): Boolean
        fun create(sslSocket: SSLSocket): SocketAdapter
    }

    /**
     * Synchronized so concurrent first calls create at most one delegate; a non-matching socket
     * leaves it null, and a later matching one can still create it.
     */
    @Synchronized
    fun getOrCreateDelegate(sslSocket: SSLSocket): SocketAdapter? {
        if ((delegate == null) && (socketAdapterFactory.matchesSocket(sslSocket))) {
            delegate = socketAdapterFactory.create(sslSocket)
        }

        return delegate
    }

    override fun isSupported(): Boolean = true

    override fun matchesSocket(sslSocket: SSLSocket): Boolean = socketAdapterFactory.matchesSocket(sslSocket)

    @Throws(EOFException::class)
    override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<HttpProtocol>) {
        getOrCreateDelegate(sslSocket)?.configureTlsExtensions(sslSocket, hostname, protocols)
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        return getOrCreateDelegate(sslSocket)?.getSelectedProtocol(sslSocket)
    }
}
