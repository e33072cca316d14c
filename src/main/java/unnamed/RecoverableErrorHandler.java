/*
 * Contract for releasable handlers that decide whether a given Throwable can be recovered from.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface RecoverableErrorHandler extends Releasable {
    boolean canRecover(@NotNull Throwable th);
}
