/*
 * Stateless, do-nothing implementation offered as the single shared instance b: d() has an empty
 * body, and a(...) returns false for every throwable.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class NonDisposableHandle implements Releasable, RecoverableErrorHandler {

    public static final NonDisposableHandle b = new NonDisposableHandle();

    @Override
    public void d() {
        // do nothing
    }

    @NotNull
    @Override
    public String toString() {
        return "NonDisposableHandle";
    }

    @Override
    public boolean a(@NotNull Throwable t) {
        return false;
    }
}
