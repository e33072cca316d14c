/*
 * Kotlin zero-arity function whose shared INSTANCE returns Dispatchers.getDefault() on every
 * invoke; DispatcherProvider.DEFAULT uses it as its default supplier.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Dispatchers;

public final class DefaultDispatcherFactory extends Lambda implements Function0 {
   public static final DefaultDispatcherFactory INSTANCE = new DefaultDispatcherFactory(0);

   public DefaultDispatcherFactory(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke() {
      return Dispatchers.getDefault();
   }
}
