/*
 * Works like a lookup table of four ServiceProvider methods on the stored registry. Index 0 to 2
 * picks one each, and anything else falls to the default. Each invoke repeats the call instead of
 * caching a result.
 */
package unnamed;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

public final class ServiceResolver2 implements Function0 {
    public final ServicesRegistry registry;
    public final int index;

    public ServiceResolver2(ServicesRegistry servicesRegistry, int i) {
        this.index = i;
        this.registry = servicesRegistry;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return ServiceProvider.u3(registry);
            case 1:
                return ServiceProvider.E1(registry);
            case 2:
                return ServiceProvider.a2(registry);
            default:
                return ServiceProvider.o0(registry);
        }
    }
}
