/*
 * Immutable private-key value that hands its constructor arguments back through
 * SignaturePrivateKey's getters. getParameters returns primitive, getPrefix returns keyFormat, and
 * getIdRequirement returns keyId, an Integer that can carry null. privateKeyValue is stored but
 * has no getter here.
 */
package unnamed;

import java.math.BigInteger;

public final class PrimeKeyParams extends SignaturePrivateKey {
    public final SignatureParameters primitive;
    public final BigInteger privateKeyValue;
    public final ByteArrayValue keyFormat;
    public final Integer keyId;

    public PrimeKeyParams(SignatureParameters primitive, BigInteger privateKeyValue, ByteArrayValue keyFormat, Integer keyId) {
        this.primitive = primitive;
        this.privateKeyValue = privateKeyValue;
        this.keyFormat = keyFormat;
        this.keyId = keyId;
    }

    @Override
    public final ByteArrayValue getPrefix() {
        return this.keyFormat;
    }

    @Override
    public final KeyParameters getParameters() {
        return this.primitive;
    }

    @Override
    public final Integer getIdRequirement() {
        return this.keyId;
    }
}
