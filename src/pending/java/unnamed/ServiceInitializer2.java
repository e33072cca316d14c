/*
 * Holds a Unity services registry and, when invoked, hands it to one of four static
 * ServiceProvider methods, chosen by the selector set at construction.
 */
package unnamed;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

public final class ServiceInitializer2 implements Function0 {

    public final int selector;
    public final ServicesRegistry registry;

    public ServiceInitializer2(ServicesRegistry servicesRegistry, int i) {
        this.selector = i;
        this.registry = servicesRegistry;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.selector;
        ServicesRegistry servicesRegistry = this.registry;
        // Only 0, 1 and 2 map to dedicated branches; every other selector, such as 3 or -1, takes
        // the default one.
        switch (i) {
            case 0:
                return ServiceProvider.Q0(servicesRegistry);
            case 1:
                return ServiceProvider.F0(servicesRegistry);
            case 2:
                return ServiceProvider.g3(servicesRegistry);
            default:
                return ServiceProvider.M(servicesRegistry);
        }
    }
}
