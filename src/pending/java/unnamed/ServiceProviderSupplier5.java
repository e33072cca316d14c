/*
 * A Function0 that resolves one of four values from the ServicesRegistry given at construction,
 * choosing the ServiceProvider static method by a fixed index.
 */
package unnamed;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

public final class ServiceProviderSupplier5 implements Function0 {
    public final int index;
    public final ServicesRegistry registry;

    /**
     * The arguments come in the order registry, then index, which differs from the order of the
     * fields.
     */
    public ServiceProviderSupplier5(ServicesRegistry registry, int i) {
        this.index = i;
        this.registry = registry;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        ServicesRegistry registry = this.registry;
        // Indices 0, 1 and 2 each have their own branch; any other index uses the default.
        switch (i) {
            case 0:
                return ServiceProvider.s2(registry);
            case 1:
                return ServiceProvider.w1(registry);
            case 2:
                return ServiceProvider.v(registry);
            default:
                return ServiceProvider.z1(registry);
        }
    }
}
