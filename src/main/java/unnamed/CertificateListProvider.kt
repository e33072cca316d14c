package unnamed

import java.security.cert.Certificate

/**
 * Lambda that supplies a fixed list of certificates.
 */
class CertificateListProvider(val certificates: List<Certificate>) :
    Function0<List<Certificate>> {

    /**
     * Invokes the lambda to provide a list of certificates.
     */
    override fun invoke(): List<Certificate> {
        // Returns the same list on every call, without copying it.
        return certificates
    }
}
