/*
 * Zero-argument function that, on each call, passes the stored services registry to one of three
 * ServiceProvider methods chosen by the kind fixed at construction: 0, 1, or any other value.
 */
package unnamed;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

public final class ServiceLookup5 implements Function0 {
    public final int kind;
    public final ServicesRegistry registry;

    public ServiceLookup5(ServicesRegistry servicesRegistry, int i) {
        this.kind = i;
        this.registry = servicesRegistry;
    }

    public final Object invoke() {
        int i = this.kind;
        ServicesRegistry servicesRegistry = this.registry;
        switch (i) {
            case 0:
                return ServiceProvider.J3(servicesRegistry);
            case 1:
                return ServiceProvider.N(servicesRegistry);
            // Kinds above 1 and negative kinds all end here.
            default:
                return ServiceProvider.E2(servicesRegistry);
        }
    }
}
