/*
 * Kotlin zero-arity function whose shared INSTANCE returns Dispatchers.getIO() on every invoke;
 * DispatcherProvider.DEFAULT uses it as its IO supplier.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Dispatchers;

public final class IoDispatcherFactory extends Lambda implements Function0 {
   public static final IoDispatcherFactory INSTANCE = new IoDispatcherFactory(0);

   public IoDispatcherFactory(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke() {
      return Dispatchers.getIO();
   }
}
