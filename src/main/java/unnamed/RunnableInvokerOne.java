/*
 * Adapts a Runnable to a Kotlin no-argument function: invoke runs the wrapped action, then returns
 * Unit because Function0 must return a value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RunnableInvokerOne extends Lambda implements Function0 {
    public final Runnable action;

    public RunnableInvokerOne(Runnable runnable) {
        super(0);
        this.action = runnable;
    }

    @Override
    public final Object invoke() {
        this.action.run();
        return Unit.INSTANCE;
    }
}
