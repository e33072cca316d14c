/*
 * Function0 that, on each invoke, returns the result of one of four ServiceProvider calls on a
 * fixed registry, picked by index.
 */
package unnamed;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

public final class ServiceHandleSupplier implements Function0 {
    public final int index;
    public final ServicesRegistry registry;

    public ServiceHandleSupplier(ServicesRegistry servicesRegistry, int index) {
        this.index = index;
        this.registry = servicesRegistry;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        ServicesRegistry servicesRegistry = this.registry;
        // Indexes 0 to 2 each pick their own method. Every other value, negatives included, calls
        // V2.
        switch (index) {
            case 0: {
                return ServiceProvider.H1(servicesRegistry);
            }
            case 1: {
                return ServiceProvider.r1(servicesRegistry);
            }
            case 2: {
                return ServiceProvider.x2(servicesRegistry);
            }
            default: {
                return ServiceProvider.V2(servicesRegistry);
            }
        }
    }
}
