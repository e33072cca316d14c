/*
 * Shared zero-argument function whose invoke always returns the fixed text "data must be base64
 * encoded json", so callers build the message only when it is needed.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class Base64ErrorMessage extends Lambda implements Function0 {
    public static final Base64ErrorMessage INSTANCE = new Base64ErrorMessage(0);

    public Base64ErrorMessage(int i) {
        super(i);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "data must be base64 encoded json";
    }
}
