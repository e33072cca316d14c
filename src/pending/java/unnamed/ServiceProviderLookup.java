/*
 * Deferred lookup that, on each invoke, passes its stored registry to one of two ServiceProvider
 * methods: A0 for kind 0 and h1 otherwise.
 */
package unnamed;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

public final class ServiceProviderLookup implements Function0 {
    public final int kind;
    public final ServicesRegistry registry;

    public ServiceProviderLookup(ServicesRegistry servicesRegistry, int i) {
        this.kind = i;
        this.registry = servicesRegistry;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        // The registry is fixed at construction, so every call passes the same instance.
        ServicesRegistry servicesRegistry = this.registry;
        switch (i) {
            case 0:
                return ServiceProvider.A0(servicesRegistry);
            default:
                return ServiceProvider.h1(servicesRegistry);
        }
    }
}
