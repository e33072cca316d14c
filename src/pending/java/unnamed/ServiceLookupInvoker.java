/*
 * Deferred lookup: invoke calls one of four ServiceProvider static methods on the stored registry,
 * chosen by index. 0, 1 and 2 select specific methods, and any other value, negatives included,
 * takes the default.
 */
package unnamed;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

public final class ServiceLookupInvoker implements Function0 {
    public final ServicesRegistry registry;
    public final int index;

    public ServiceLookupInvoker(ServicesRegistry servicesRegistry, int i) {
        this.index = i;
        this.registry = servicesRegistry;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return ServiceProvider.n1(registry);
            case 1:
                return ServiceProvider.b(registry);
            case 2:
                return ServiceProvider.P2(registry);
            default:
                return ServiceProvider.G1(registry);
        }
    }
}
