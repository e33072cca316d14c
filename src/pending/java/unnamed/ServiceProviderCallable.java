/*
 * Function0 bound to one ServicesRegistry. On each invoke it returns the result of one
 * ServiceProvider call on that registry, chosen by the kind code: 0 calls R2, 1 calls q2, 2 calls
 * O, and any other value calls a3.
 */
package unnamed;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

public final class ServiceProviderCallable implements Function0 {

    public final int kind;
    public final ServicesRegistry registry;

    public ServiceProviderCallable(ServicesRegistry servicesRegistry, int i) {
        this.kind = i;
        this.registry = servicesRegistry;
    }

    @Override
    public final Object invoke()
    {
        int kind;
        Object result;
        kind = this.kind;
        ServicesRegistry registry = this.registry;
        switch (kind) {
            case 0:
                result = ServiceProvider.R2(registry);
                break;
            case 1:
                result = ServiceProvider.q2(registry);
                break;
            case 2:
                result = ServiceProvider.O(registry);
                break;
            // Negative and out-of-range kinds also end here instead of failing.
            default:
                result = ServiceProvider.a3(registry);
                break;
        }
        return result;
    }
}
