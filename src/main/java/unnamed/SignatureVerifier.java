/*
 * Contract for checking a signature over some data; a failed check is reported by throwing
 * GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface SignatureVerifier {
    void verifySignature(byte[] signature, byte[] data) throws GeneralSecurityException;
}
