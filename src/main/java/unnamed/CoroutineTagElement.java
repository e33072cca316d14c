/*
 * A marker coroutine context element with no data of its own; a context can be checked for it by
 * looking up the shared key.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class CoroutineTagElement extends AbstractCoroutineContextElement {
    /**
     * This is the single key instance, so a context holds at most one CoroutineTagElement.
     */
    public static final Key key = new Key();

    public static final class Key implements CoroutineContext.Key<CoroutineTagElement> {
    }

    public CoroutineTagElement() {
        super(key);
    }
}
