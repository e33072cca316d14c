/*
 * Bridges a two-argument completion callback, value and cause, to a coroutine deferred by handing
 * both to a future helper; cause is cast to Throwable, so a non-throwable cause fails.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.future.FutureKt;

public final class CompletableFutureCallback implements Function2 {
    public final CompletableDeferred deferred;

    public CompletableFutureCallback(CompletableDeferred deferred) {
        this.deferred = deferred;
    }

    @Override
    public final Object invoke(Object value, Object cause) {
        return FutureKt.c(deferred, value, (Throwable) cause);
    }
}
