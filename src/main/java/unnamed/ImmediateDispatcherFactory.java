/*
 * Kotlin zero-arity function whose shared INSTANCE returns Dispatchers.getMain().getImmediate() on
 * every invoke; DispatcherProvider.DEFAULT uses it as its immediate supplier.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Dispatchers;

public final class ImmediateDispatcherFactory extends Lambda implements Function0 {
   public static final ImmediateDispatcherFactory INSTANCE = new ImmediateDispatcherFactory(0);

   public ImmediateDispatcherFactory(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke() {
      return Dispatchers.getMain().getImmediate();
   }
}
