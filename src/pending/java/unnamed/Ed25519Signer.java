/*
 * Builds an Ed25519Signer from an Ed25519PrivateKey after ConscryptSupport yields a provider,
 * throwing NoSuchProviderException when it does not. When FipsSupport.isCompatible(1) holds and
 * the private key bytes are exactly 32 long, they are prefixed with EMPTY_BYTES and wrapped in a
 * PKCS8EncodedKeySpec. That spec goes to a KeyFactory from the provider, so a rejected key raises
 * GeneralSecurityException before the signer is returned.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.NoSuchProviderException;
import java.security.Provider;
import java.security.spec.PKCS8EncodedKeySpec;

public final class Ed25519Signer implements SignatureCreator {
    public static final byte[] EMPTY_BYTES = {};

    public static Ed25519Signer create(Ed25519PrivateKey privateKey) throws GeneralSecurityException {
        Provider provider = ConscryptSupport.getProvider();
        if (provider == null) {
            throw new NoSuchProviderException("Ed25519SignJce requires the Conscrypt provider.");
        }
        SecretValue secret = privateKey.privateKeyBytes;
        Ed25519PublicKey publicKey = privateKey.publicKey;
        byte[] keyBytes = ((ByteArrayValue) secret.value).toByteArray();
        publicKey.publicPoint.toByteArray();
        SignatureVariant variant = publicKey.parameters.variant;
        Ed25519Signer ed25519Signer = new Ed25519Signer();
        if (FipsSupport.isCompatible(1)) {
            if (keyBytes.length == 32) {
                byte[] encodedKey = ByteUtils.concat(EMPTY_BYTES, keyBytes);
                KeyFactory kf = KeyFactory.getInstance("", provider);
                PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(encodedKey);
                kf.generatePrivate(keySpec);
                return ed25519Signer;
            }
            // create returns null here only if KeyErrors.invalidKey returns normally; the same
            // holds for FipsErrors.notAllowed below.
            KeyErrors.invalidKey("Given private key's length is not 32");
            return null;
        }
        FipsErrors.notAllowed("Can not use Ed25519 in FIPS-mode.");
        return null;
    }
}
