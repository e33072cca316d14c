/*
 * A two-argument function that passes an Integer count and a coroutine context element to
 * SafeCollector.b and returns its result.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.internal.SafeCollector;

public final class ElementCombiner implements Function2 {
   @Override
   public final Object invoke(Object count, Object element) {
      return SafeCollector.b((Integer)count, (CoroutineContext.Element)element);
   }
}
