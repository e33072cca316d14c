/*
 * Two-argument function that casts its arguments to a CoroutineContext and a
 * CoroutineContext.Element and returns CoroutineContextKt.b applied to them.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineContextKt;

public final class ContextCombiner2 implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return CoroutineContextKt.b((CoroutineContext) obj, (CoroutineContext.Element) obj2);
    }
}
