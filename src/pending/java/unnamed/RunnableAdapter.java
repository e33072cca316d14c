/*
 * Wraps a PendingAction as a Kotlin Function0 that runs it synchronously on invoke and returns
 * Unit, so it can be passed where a function is expected.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunnableAdapter
extends FunctionBase
implements Function0 {
    public final PendingAction runnable;

    public RunnableAdapter(PendingAction runnable) {
        super(0);
        this.runnable = runnable;
    }

    @Override
    public final Object invoke() {
        this.runnable.run();
        return Unit.INSTANCE;
    }
}
