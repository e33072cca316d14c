/*
 * A Function0 that picks one of five ServiceProvider static calls by kind and passes it the held
 * registry. Kinds 0 to 3 each have their own call, and any other kind, negatives included, goes to
 * B3. Each invoke makes the call again instead of caching a result.
 */
package unnamed;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

public final class ServiceProviderFunction implements Function0 {
   public final int kind;
   public final ServicesRegistry registry;

   public ServiceProviderFunction(ServicesRegistry registry, int kind) {
      this.kind = kind;
      this.registry = registry;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         return ServiceProvider.C2(this.registry);
      case 1:
         return ServiceProvider.L(this.registry);
      case 2:
         return ServiceProvider.O2(this.registry);
      case 3:
         return ServiceProvider.i(this.registry);
      default:
         return ServiceProvider.B3(this.registry);
      }
   }
}
