/*
 * Function0 that, on each invoke, asks ServiceProvider for an object from the stored registry
 * through one of three static calls picked by kind.
 */
package unnamed;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

public final class ServiceProviderSupplier4 implements Function0 {

    public final ServicesRegistry registry;
    public final int kind;

    public ServiceProviderSupplier4(ServicesRegistry registry, int kind) {
        this.kind = kind;
        this.registry = registry;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 each have their own call and any other value uses E3; nothing is cached,
        // so every invoke calls again.
        return switch (this.kind) {
            case 0 -> ServiceProvider.W0(this.registry);
            case 1 -> ServiceProvider.x0(this.registry);
            default -> ServiceProvider.E3(this.registry);
        };
    }
}
