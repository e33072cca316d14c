/*
 * Resolves one of three services from a Unity ServicesRegistry through ServiceProvider, chosen by
 * id: 0 uses l, 1 uses Q1, and any other value uses d3.
 */
package unnamed;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

public final class ServiceResolver implements Function0 {
    public final int id;
    public final ServicesRegistry registry;

    public ServiceResolver(ServicesRegistry registry, int id) {
        this.id = id;
        this.registry = registry;
    }

    @Override
    public final Object invoke() {
        // Negative ids and ids above 1 all go to d3; for example, id 7 calls d3.
        switch (this.id) {
            case 0:
                return ServiceProvider.l(this.registry);
            case 1:
                return ServiceProvider.Q1(this.registry);
            default:
                return ServiceProvider.d3(this.registry);
        }
    }
}
