/*
 * Deferred lookup against a stored services registry: each invoke() runs the lookup anew, kind 0
 * through one provider call and any other kind through a second.
 */
package unnamed;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

public final class RegistryLookup implements Function0 {
   // Selects which service invoke() produces.
   public final int kind;
   public final ServicesRegistry registry;

   public RegistryLookup(ServicesRegistry servicesRegistry, int i) {
      this.kind = i;
      this.registry = servicesRegistry;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return ServiceProvider.n3(this.registry);
         default:
            return ServiceProvider.H2(this.registry);
      }
   }
}
