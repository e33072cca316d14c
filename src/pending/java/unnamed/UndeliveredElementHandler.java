/*
 * Binds an element to its onUndelivered callback so invoke can forward both to BufferedChannel.c,
 * followed by its three arguments: one cast to Throwable, one passed unchanged and one cast to
 * CoroutineContext.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.BufferedChannel;

public final class UndeliveredElementHandler implements SuspendFunction3 {
    public final Function1 onUndelivered;
    public final Object element;

    public UndeliveredElementHandler(Object element, Function1 onUndelivered) {
        this.onUndelivered = onUndelivered;
        this.element = element;
    }

    @Override
    public final Object invoke(Object p, Object p2, Object p3) {
        return BufferedChannel.c(this.onUndelivered, this.element, (Throwable) p, p2, (CoroutineContext) p3);
    }
}
