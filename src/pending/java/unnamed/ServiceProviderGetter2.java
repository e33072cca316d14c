/*
 * Defers a ServiceProvider call on the stored registry until it is invoked, selected by variant. A
 * value of 0 calls u0, 1 calls K1, 2 calls Y1, and any other value, including a negative one,
 * calls Y0. Nothing is cached, so every invoke calls through again.
 */
package unnamed;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

public final class ServiceProviderGetter2 implements Function0 {
    public final int variant;
    public final ServicesRegistry registry;

    public ServiceProviderGetter2(ServicesRegistry servicesRegistry, int i) {
        this.variant = i;
        this.registry = servicesRegistry;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ServiceProvider.u0(this.registry);
            case 1:
                return ServiceProvider.K1(this.registry);
            case 2:
                return ServiceProvider.Y1(this.registry);
            default:
                return ServiceProvider.Y0(this.registry);
        }
    }
}
