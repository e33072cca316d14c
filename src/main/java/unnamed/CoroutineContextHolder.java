/*
 * Declares one accessor that returns a non-null Kotlin CoroutineContext to whoever implements it.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public interface CoroutineContextHolder {
    @NotNull
    CoroutineContext getCoroutineContext();
}
