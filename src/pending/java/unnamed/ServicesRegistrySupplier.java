/*
 * Kotlin Function0 that, when invoked, passes the stored ServicesRegistry to one of three static
 * ServiceProvider methods and returns the result. The method is chosen by the type fixed at
 * construction: 0 and 1 each select their own method, and any other value falls to the third.
 */
package unnamed;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

public final class ServicesRegistrySupplier implements Function0 {
    public final int type;

    public final ServicesRegistry registry;

    public ServicesRegistrySupplier(ServicesRegistry servicesRegistry, int i) {
        this.type = i;
        this.registry = servicesRegistry;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return ServiceProvider.k3(this.registry);
            case 1:
                return ServiceProvider.C(this.registry);
            default:
                return ServiceProvider.q0(this.registry);
        }
    }
}
