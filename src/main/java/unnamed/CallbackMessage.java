/*
 * Kotlin zero-argument function that always returns one fixed error message; defaultInstance is a
 * shared copy built with arity 0 to match Function0.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CallbackMessage extends Lambda implements Function0 {
    public static final CallbackMessage defaultInstance
            = new CallbackMessage(0);

    public CallbackMessage(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return "Callback - can't parse privacy sheet";
    }
}
