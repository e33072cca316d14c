/*
 * Defers a service lookup. Each invoke() passes the stored ServicesRegistry to one of four static
 * ServiceProvider helpers, chosen by the variant, and returns that helper's result.
 */
package unnamed;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

/* Resolves one of several services from the registry, chosen by variant. */
public final class ServiceLookup4 implements Function0 {

    public final int variant;

    public final ServicesRegistry registry;

    /**
     * The constructor takes the registry first and the variant second, the reverse of the field
     * order.
     */
    public ServiceLookup4(ServicesRegistry servicesRegistry, int i) {
        this.variant = i;
        this.registry = servicesRegistry;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        ServicesRegistry servicesRegistry = this.registry;
        // Variants 0, 1 and 2 each map to their own helper. Any other value, such as 3 or -1,
        // reaches the default branch.
        switch (i) {
            case 0:
                return ServiceProvider.E(servicesRegistry);
            case 1:
                return ServiceProvider.w2(servicesRegistry);
            case 2:
                return ServiceProvider.V1(servicesRegistry);
            default:
                return ServiceProvider.k2(servicesRegistry);
        }
    }
}
