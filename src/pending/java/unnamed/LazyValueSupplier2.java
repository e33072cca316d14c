package unnamed;

import android.util.Base64;

import com.google.common.base.Supplier;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * A Supplier that creates a new value on every get(), chosen by the fixed id. Id 0 returns a
 * random 12-byte token encoded as Base64; any other id returns a new ReentrantReadWriteLock.
 */
public final class LazyValueSupplier2 implements Supplier {
    // Selects which value get() creates.
    public final int id;

    public LazyValueSupplier2(int i) {
        this.id = i;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        switch (this.id) {
            case 0:
                byte[] bArr = new byte[12];
                SecureRandomHolder.random.nextBytes(bArr);
                // Flag 10 is URL_SAFE (8) plus NO_WRAP (2). 12 bytes encode to exactly 16
                // characters, so the token has no padding and no newline.
                return Base64.encodeToString(bArr, 10);
            default:
                return new ReentrantReadWriteLock();
        }
    }
}
