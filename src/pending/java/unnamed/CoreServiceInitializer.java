/*
 * Deferred zero-argument function that, when invoked, runs one of two static ServiceProvider
 * functions on the stored registry and returns the result. Opcode 0 selects the first function,
 * and any other value selects the second.
 */
package unnamed;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

public final class CoreServiceInitializer implements Function0 {
    public final int opcode;
    public final ServicesRegistry registry;

    public CoreServiceInitializer(ServicesRegistry registry, int opcode) {
        this.opcode = opcode;
        this.registry = registry;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int opcode = this.opcode;
        ServicesRegistry registry = this.registry;
        switch (opcode) {
            case 0:
                return ServiceProvider.M2(registry);
            default:
                return ServiceProvider.W2(registry);
        }
    }
}
