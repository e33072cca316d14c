/*
 * Callable that, when called, passes its wrapped task and fallback to a static helper in the
 * executor package and returns that helper's result; both are fixed at construction.
 */
package unnamed;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;

public final class ExecutorCallable implements Callable {
    public final Callable task;
    public final Function0 fallback;

    public ExecutorCallable(Callable task, com.vungle.ads.internal.executor.i fallback) {
        this.task = task;
        this.fallback = fallback;
    }

    @Override
    public final Object call() throws Exception {
        return com.vungle.ads.internal.executor.g.a(this.task, this.fallback);
    }
}
