/*
 * Exposes one of two ServiceProvider static calls on a stored ServicesRegistry as a Kotlin
 * Function0, so a single class serves both. Action 0 calls n, and any other action value, not only
 * 1, calls i3.
 */
package unnamed;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

public final class ServiceProviderFunction2 implements Function0 {
    public final int action;
    public final ServicesRegistry registry;

    public ServiceProviderFunction2(ServicesRegistry servicesRegistry, int i) {
        this.action = i;
        this.registry = servicesRegistry;
    }

    @Override
    public final Object invoke() {
        int i = this.action;
        ServicesRegistry servicesRegistry = this.registry;
        switch (i) {
            case 0:
                return ServiceProvider.n(servicesRegistry);
            default:
                return ServiceProvider.i3(servicesRegistry);
        }
    }
}
