/*
 * Function0 that gets a service from the stored ServicesRegistry through ServiceProvider. id picks
 * the accessor: 0 uses d, 1 uses y3 and any other value uses l1. The accessor is called on every
 * invoke.
 */
package unnamed;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

public final class ServiceGetter implements Function0 {
   public final int id;
   public final ServicesRegistry registry;

   public ServiceGetter(ServicesRegistry registry, int id) {
      this.id = id;
      this.registry = registry;
   }

   @Override
   public final Object invoke() {
      int id = this.id;
      ServicesRegistry registry = this.registry;
      switch(id) {
      case 0:
         return ServiceProvider.d(registry);
      case 1:
         return ServiceProvider.y3(registry);
      default:
         return ServiceProvider.l1(registry);
      }
   }
}
