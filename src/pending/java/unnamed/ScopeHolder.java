/*
 * CoroutineScope2 that holds a fixed CoroutineContext and returns it unchanged from
 * getCoroutineContext.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public final class ScopeHolder implements CoroutineScope2 {
    
    @NotNull
    public final CoroutineContext context;

    public ScopeHolder(@NotNull CoroutineContext coroutineContext) {
        this.context = coroutineContext;
    }

    @Override
    @NotNull
    public CoroutineContext getCoroutineContext() {
        return this.context;
    }

    @Override
    @NotNull
    public String toString() {
        // Goes through getCoroutineContext, so the text is "CoroutineScope(coroutineContext="
        // followed by the context's string form and ")".
        return "CoroutineScope(coroutineContext=" + getCoroutineContext() + ')';
    }

}
