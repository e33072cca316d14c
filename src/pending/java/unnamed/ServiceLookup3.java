/*
 * Resolves one of three services from a Unity ServicesRegistry through ServiceProvider, chosen by
 * id: 0 uses l3, 1 uses b0, and any other value uses k1.
 */
package unnamed;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

public final class ServiceLookup3 implements Function0 {
    public final int id;
    public final ServicesRegistry registry;

    public ServiceLookup3(ServicesRegistry registry, int id) {
        this.id = id;
        this.registry = registry;
    }

    @Override
    public final Object invoke() {
        // The lookup runs on every invoke, and nothing is cached in this object.
        switch (this.id) {
            case 0:
                return ServiceProvider.l3(this.registry);
            case 1:
                return ServiceProvider.b0(this.registry);
            default:
                return ServiceProvider.k1(this.registry);
        }
    }
}
