/*
 * Function0 with two choices on a fixed registry: index 0 calls ServiceProvider.K, and any other
 * index, negatives included, calls w3.
 */
package unnamed;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

public final class ServiceRegistrySupplier implements Function0 {
    public final int index;
    public final ServicesRegistry registry;

    public ServiceRegistrySupplier(ServicesRegistry servicesRegistry, int index) {
        this.index = index;
        this.registry = servicesRegistry;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        ServicesRegistry servicesRegistry = this.registry;
        switch (index) {
            case 0: {
                return ServiceProvider.K(servicesRegistry);
            }
            default: {
                return ServiceProvider.w3(servicesRegistry);
            }
        }
    }
}
