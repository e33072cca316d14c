/*
 * Zero-argument function that stores a registry and, only when invoked, passes it to one of two
 * static ServiceProvider functions and returns the result. Opcode 0 picks the first function, and
 * any other value picks the second.
 */
package unnamed;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

public final class ServiceProviderInitializer implements Function0 {
    public final int opcode;
    public final ServicesRegistry registry;

    public ServiceProviderInitializer(ServicesRegistry registry, int opcode) {
        this.opcode = opcode;
        this.registry = registry;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int opcode = this.opcode;
        ServicesRegistry registry = this.registry;
        switch (opcode) {
            case 0:
                return ServiceProvider.k0(registry);
            default:
                return ServiceProvider.P(registry);
        }
    }
}
