/*
 * Takes a Throwable, discards it and returns Unit, so the shared INSTANCE serves as a reusable
 * error callback that does nothing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpErrorHandler extends Lambda implements Function1 {
    /**
     * Shared instance; the argument 1 is the function's arity.
     */
    public static final NoOpErrorHandler INSTANCE = new NoOpErrorHandler(1);

    public NoOpErrorHandler(int i) {
        super(i);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A non-Throwable argument throws ClassCastException here, while null passes the cast.
        Throwable th = (Throwable) obj;
        return Unit.INSTANCE;
    }
}
