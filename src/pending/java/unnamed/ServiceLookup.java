/*
 * Function0 that gets a service from the stored ServicesRegistry through ServiceProvider. id picks
 * the accessor: 0 uses s1, 1 uses F2, 2 uses w0 and any other value uses U0. The accessor is
 * called on every invoke.
 */
package unnamed;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

public final class ServiceLookup implements Function0 {
   public final int id;
   public final ServicesRegistry registry;

   public ServiceLookup(ServicesRegistry registry, int id) {
      this.id = id;
      this.registry = registry;
   }

   @Override
   public final Object invoke() {
      int id = this.id;
      ServicesRegistry registry = this.registry;
      switch(id) {
      case 0:
         return ServiceProvider.s1(registry);
      case 1:
         return ServiceProvider.F2(registry);
      case 2:
         return ServiceProvider.w0(registry);
      default:
         return ServiceProvider.U0(registry);
      }
   }
}
