/*
 * Zero-argument function that passes the stored services registry to one of two ServiceProvider
 * methods, picked by kind: 0 selects one, and every other value selects the other.
 */
package unnamed;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

public final class ServiceLookupAlt implements Function0 {
    public final int kind;
    public final ServicesRegistry registry;

    public ServiceLookupAlt(ServicesRegistry servicesRegistry, int i) {
        this.kind = i;
        this.registry = servicesRegistry;
    }

    public final Object invoke() {
        int i = this.kind;
        ServicesRegistry servicesRegistry = this.registry;
        switch (i) {
            case 0:
                return ServiceProvider.I0(servicesRegistry);
            // Any non-zero kind, negative included, ends here.
            default:
                return ServiceProvider.C0(servicesRegistry);
        }
    }
}
