/*
 * Kotlin zero-arity function whose shared INSTANCE returns Dispatchers.getMain() on every invoke;
 * DispatcherProvider.DEFAULT uses it as its main supplier.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Dispatchers;

public final class MainDispatcherFactory extends Lambda implements Function0 {
   public static final MainDispatcherFactory INSTANCE = new MainDispatcherFactory(0);

   public MainDispatcherFactory(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke() {
      return Dispatchers.getMain();
   }
}
