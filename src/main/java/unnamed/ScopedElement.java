/*
 * Coroutine context element with a type parameter S that accepts a result callback and returns a
 * string for a given context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public interface ScopedElement<S> extends CoroutineContext.Element {
    void onResult(Object result);

    String describe(@NotNull CoroutineContext sink);
}
