/*
 * Kotlin zero-argument function whose shared instance returns the fixed text "data is null or
 * empty" on every call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyDataMessage extends Lambda implements Function0 {
    public static final EmptyDataMessage INSTANCE = new EmptyDataMessage(0);

    public EmptyDataMessage(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return "data is null or empty";
    }
}
