/*
 * Deferred producer of a key string's UTF-8 bytes, which XorBase64Encoder wraps in a lazy holder.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;

public final class KeyBytesSupplier extends Lambda implements Function0 {
    public final String key;

    public KeyBytesSupplier(String str) {
        super(0);
        this.key = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Example: "ab" yields {0x61, 0x62}. A null key throws NullPointerException here.
        byte[] bytes = this.key.getBytes(Charsets.UTF_8);
        bytes.getClass();
        return bytes;
    }
}
