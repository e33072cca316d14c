/*
 * Lists the handshake's peer certificates as X509Certificate, and throws if the handshake is null.
 */
package unnamed

import java.security.cert.X509Certificate

class PeerCertificatesProvider(val connection: SecureConnection) : Function0<List<X509Certificate>> {
    override fun invoke(): List<X509Certificate> {
        return connection.handshake!!.peerCertificates.map { it as X509Certificate }
    }
}
