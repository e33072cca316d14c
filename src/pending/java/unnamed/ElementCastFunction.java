/*
 * Provides a shared one-argument function that narrows a coroutine context element to
 * ContextElement and yields null for any other element type.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public final class ElementCastFunction extends FunctionBase implements Function1 {
    public static final ElementCastFunction INSTANCE = new ElementCastFunction(1);

    @Override
    public final Object invoke(Object o) {
        CoroutineContext.Element element = (CoroutineContext.Element) o;
        // A null input also yields null, because instanceof is false for null.
        return (ContextElement) (!(element instanceof ContextElement) ? null : element);
    }

    public ElementCastFunction(int arity) {
        super(arity);
    }
}
