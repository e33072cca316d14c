/*
 * A Kotlin zero-argument function that asks ServiceProvider for one of four values from the held
 * registry, chosen by the id. Ids 0, 1 and 2 each have their own case, and every other id uses the
 * default one. The registry is passed in at construction and never replaced.
 */
package unnamed;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

public final class ServiceProviderGetter implements Function0 {
    public final int id;
    public final ServicesRegistry registry;

    public ServiceProviderGetter(ServicesRegistry servicesRegistry, int i) {
        this.id = i;
        this.registry = servicesRegistry;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        ServicesRegistry servicesRegistry = this.registry;
        switch (i) {
            case 0:
                return ServiceProvider.S0(servicesRegistry);
            case 1:
                return ServiceProvider.z(servicesRegistry);
            case 2:
                return ServiceProvider.V0(servicesRegistry);
            default:
                return ServiceProvider.J0(servicesRegistry);
        }
    }
}
