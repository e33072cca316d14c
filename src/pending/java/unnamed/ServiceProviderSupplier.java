/*
 * A Kotlin Function0 that, on each invoke, calls one of three static ServiceProvider methods with
 * the stored ServicesRegistry and returns the result. Index 0 selects M0, index 1 selects Y, and
 * any other index selects e.
 */
package unnamed;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

public final class ServiceProviderSupplier implements Function0 {
    public final int index;
    public final ServicesRegistry registry;

    public ServiceProviderSupplier(ServicesRegistry servicesRegistry, int index) {
        this.index = index;
        this.registry = servicesRegistry;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        ServicesRegistry servicesRegistry = this.registry;
        switch (index) {
            case 0:
                return ServiceProvider.M0(servicesRegistry);
            case 1:
                return ServiceProvider.Y(servicesRegistry);
            default:
                return ServiceProvider.e(servicesRegistry);
        }
    }
}
