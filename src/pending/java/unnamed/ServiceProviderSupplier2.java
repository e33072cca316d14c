/*
 * Produces a value from the registry given at construction, choosing by kind among three static
 * ServiceProvider methods: x3 for 0, a1 for 1 and p2 for any other kind.
 */
package unnamed;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

public final class ServiceProviderSupplier2 implements Function0 {

    public final int kind;

    public final ServicesRegistry registry;

    public ServiceProviderSupplier2(ServicesRegistry servicesRegistry, int i) {
        this.kind = i;
        this.registry = servicesRegistry;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ServicesRegistry servicesRegistry = this.registry;
        switch (kind) {
            case 0:
                return ServiceProvider.x3(servicesRegistry);
            case 1:
                return ServiceProvider.a1(servicesRegistry);
            // The default covers every kind other than 0 and 1, including negative values.
            default:
                return ServiceProvider.p2(servicesRegistry);
        }
    }
}
