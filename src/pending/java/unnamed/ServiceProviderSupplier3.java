/*
 * Supplier for ServiceProvider lookups: selector picks one of four static calls, each given
 * registry, and any selector other than 0, 1 or 2 uses t1. Nothing is cached, so each invoke
 * repeats the call.
 */
package unnamed;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

public final class ServiceProviderSupplier3 implements Function0 {
    public final int selector;
    public final ServicesRegistry registry;

    public ServiceProviderSupplier3(final ServicesRegistry serviceRegistry, final int i) {
        this.selector = i;
        this.registry = serviceRegistry;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.selector;
        ServicesRegistry servicesRegistry = this.registry;
        switch (i) {
            case 0:
                return ServiceProvider.T1(servicesRegistry);
            case 1:
                return ServiceProvider.R1(servicesRegistry);
            case 2:
                return ServiceProvider.K2(servicesRegistry);
            default:
                return ServiceProvider.t1(servicesRegistry);
        }
    }
}
