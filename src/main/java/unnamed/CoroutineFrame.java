/*
 * Bundles a coroutine context with a mutable index and an Object array whose fixed length is set
 * by the constructor's int argument.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public final class CoroutineFrame {
    @NotNull
    public final CoroutineContext context;
    public int index;
    public final Object[] valueStack;

    public CoroutineFrame(@NotNull CoroutineContext coroutineContext, int i) {
        this.context = coroutineContext;
        this.valueStack = new Object[i];
    }
}
