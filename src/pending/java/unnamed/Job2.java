/*
 * Declares a coroutine job as a coroutine context element, looked up in a context through the
 * singleton Key, with child attachment, state queries, completion handlers and the cancellation
 * cause.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public interface Job2 extends CoroutineContext.Element {

    final class Key implements CoroutineContext.Key<Job2> {
        public static final Key instance = new Key();
    }

    @NotNull
    RecoverableErrorHandler attachChild(@NotNull ResultSink child);

    boolean isActive();

    boolean isCancelled();

    @NotNull
    Releasable invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, @NotNull ChildJobNode handler);

    final class JobDefaults {
        public static Releasable invokeOnCompletionDefault(
                Job2 obj,
                ChildJobNode handler,
                int mask
        ) {
            // Bit 0 of mask clear means onCancelling is true, and bit 1 set means
            // invokeImmediately is true; mask 0 gives (true, false) and mask 3 gives (false,
            // true).
            return obj.invokeOnCompletion((mask & 1) == 0, (mask & 2) != 0, handler);
        }
    }

    @NotNull
    CancellationException getCancellationException();
}
