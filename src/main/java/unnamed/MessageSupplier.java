/*
 * Zero-argument function that builds a message from a stored payload. The kind code picks the
 * form: kind 0 gives the show-failed text, and any other kind puts "target - " before the payload
 * string.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import java.io.Serializable;
import java.util.Arrays;

import kotlin.jvm.functions.Function0;

public final class MessageSupplier extends Lambda implements Function0 {
    public final int kind;

    public final Serializable payload;

    public MessageSupplier(Serializable payload, int kind) {
        super(0);
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        int i = kind;
        Serializable args = payload;
        switch (i) {
            case 0:
                // For kind 0 the payload must be an Object array, or the cast throws
                // ClassCastException.
                return String.format("Show failed: interstitial is not ready", Arrays.copyOf((Object[]) args, ((Object[]) args).length));
            default:
                // Any kind other than 0 needs a String payload, such as "x", which gives "target -
                // x".
                return "target - " + (String) args;
        }
    }
}
