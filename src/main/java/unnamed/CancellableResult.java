/*
 * Declares a result that a caller can cancel, with an optional cause, or poll from inside a
 * coroutine continuation; poll may return null.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CancellableResult<E> {
    void cancel(@Nullable CancellationException cancellationException);

    @Nullable
    Object poll(@NotNull ContinuationImpl continuationImpl);
}
