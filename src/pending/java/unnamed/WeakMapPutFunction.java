/*
 * Wraps a two-argument static call on ConcurrentWeakMap as a Function2, passing both arguments
 * through and returning the call's result.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.debug.internal.ConcurrentWeakMap;

public final class WeakMapPutFunction implements Function2 {
  @Override
  public final Object invoke(Object first, Object second) {
    return ConcurrentWeakMap.a(first, second);
  }
}
