/*
 * A zero-argument Kotlin function that calls one of three ServiceProvider static methods on a
 * stored ServicesRegistry, chosen by kind.
 */
package unnamed;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

public final class ServiceProviderGetter3 implements Function0 {
    public final int kind;
    public final ServicesRegistry registry;

    /**
     * kind is the last argument; 0 selects x1, 1 selects p0, and any other value, negatives
     * included, selects f0.
     */
    public ServiceProviderGetter3(ServicesRegistry registry, int kind) {
        this.kind = kind;
        this.registry = registry;
    }

    @Override
    public final Object invoke() {
        final int kind = this.kind;
        // Only the registry passed to the constructor is used, whatever the local variable is
        // called.
        final ServicesRegistry remoteServicesRegistry = this.registry;
        switch (kind) {
            default: {
                return ServiceProvider.f0(remoteServicesRegistry);
            }
            case 1: {
                return ServiceProvider.p0(remoteServicesRegistry);
            }
            case 0: {
                return ServiceProvider.x1(remoteServicesRegistry);
            }
        }
    }
}
