/*
 * A Kotlin zero-argument function whose invoke always returns the fixed text "Callback - onClose".
 * INSTANCE is one shared instance built with arity 0.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CallbackCloseLabel extends Lambda implements Function0 {
    public static final CallbackCloseLabel INSTANCE = new CallbackCloseLabel(0);

    @Override
    public final Object invoke() {
        return "Callback - onClose";
    }

    public CallbackCloseLabel(int i) {
        super(i);
    }
}
