/*
 * Coroutine with a Unit result that handles its own job failures. It passes each such exception,
 * along with its context, to ActivityUtilsKt.handleUncaught.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public class StandaloneCoroutine extends CoroutineBase<Unit> {
    @Override
    public final boolean handleJobException(@NotNull Throwable th) {
        ActivityUtilsKt.handleUncaught(this.context, th);
        // Always returns true once the exception has been handed off.
        return true;
    }

    public StandaloneCoroutine(CoroutineContext coroutineContext, boolean z) {
        super(coroutineContext, z);
    }
}
