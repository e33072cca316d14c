/*
 * Defers a call on a Unity services registry until it is invoked. The selector chosen at
 * construction picks which of four static ServiceProvider methods receives the registry, and that
 * method's result is returned unchanged.
 */
package unnamed;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

public final class ServiceAccessor implements Function0 {

    public final int selector;
    public final ServicesRegistry registry;

    public ServiceAccessor(ServicesRegistry servicesRegistry, int i) {
        this.selector = i;
        this.registry = servicesRegistry;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.selector;
        ServicesRegistry servicesRegistry = this.registry;
        // Selectors 0 to 2 pick fixed methods; 3 and any other value, negatives included, take the
        // default branch.
        switch (i) {
            case 0:
                return ServiceProvider.e1(servicesRegistry);
            case 1:
                return ServiceProvider.m0(servicesRegistry);
            case 2:
                return ServiceProvider.j(servicesRegistry);
            default:
                return ServiceProvider.G(servicesRegistry);
        }
    }
}
