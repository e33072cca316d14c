/*
 * Applies TLS options only to Conscrypt sockets: it enables session tickets, sets the application
 * protocols and reads the negotiated one. It leaves other sockets alone.
 */
package unnamed

import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt

public class ConscryptSocketAdapter : dn6 {

    override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<lm5>) {
        if (matchesSocket(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true)
            // pc5.a.a maps the protocol list to the names passed in as a String array.
            Conscrypt.setApplicationProtocols(sslSocket, pc5.a.a(protocols).toTypedArray())
        }
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        if (matchesSocket(sslSocket)) {
            return Conscrypt.getApplicationProtocol(sslSocket)
        }
        // Non-Conscrypt sockets give null, so no protocol is reported.
        return null
    }

    override fun isSupported(): Boolean {
        return o61.d
    }

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return Conscrypt.isConscrypt(sslSocket)
    }

    companion object {
        @JvmField
        val FACTORY: kv1.a = object : kv1.a {
            override fun create(sslSocket: SSLSocket): dn6 {
                return ConscryptSocketAdapter()
            }

            override fun matchesSocket(sslSocket: SSLSocket): Boolean {
                // The factory also requires o61.d, so it only claims sockets when isSupported
                // would return true.
                return o61.d && Conscrypt.isConscrypt(sslSocket)
            }
        }
    }
}
