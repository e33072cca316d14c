/*
 * Deferred lookup that, on each invoke, passes its stored registry to one of three ServiceProvider
 * methods: c2 for kind 0, D2 for kind 1 and N0 otherwise.
 */
package unnamed;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

public final class ServiceRegistryAccessor implements Function0 {
    public final int kind;
    public final ServicesRegistry registry;

    public ServiceRegistryAccessor(ServicesRegistry servicesRegistry, int i) {
        this.kind = i;
        this.registry = servicesRegistry;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ServicesRegistry servicesRegistry = this.registry;
        switch (i) {
            case 0:
                return ServiceProvider.c2(servicesRegistry);
            case 1:
                return ServiceProvider.D2(servicesRegistry);
            // Any kind other than 0 or 1, such as 2 or -1, lands here.
            default:
                return ServiceProvider.N0(servicesRegistry);
        }
    }
}
