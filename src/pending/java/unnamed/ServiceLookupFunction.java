/*
 * Zero-argument function bound to a ServicesRegistry. invoke passes the registry to one of two
 * ServiceProvider methods, chosen by index.
 */
package unnamed;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

public final class ServiceLookupFunction implements Function0 {

    public final int index;
    public final ServicesRegistry registry;

    public ServiceLookupFunction(ServicesRegistry servicesRegistry, int i) {
        this.index = i;
        this.registry = servicesRegistry;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        ServicesRegistry servicesRegistry = this.registry;
        switch (i) {
            case 0:
                return ServiceProvider.g0(servicesRegistry);
            // Every index other than 0 lands here, so 1, 5 and -3 all call v3.
            default:
                return ServiceProvider.v3(servicesRegistry);
        }
    }
}
