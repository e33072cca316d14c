/*
 * Defers one of two ServiceProvider calls until it is invoked, selected by variant. A value of 0
 * calls F and any other value calls N2, each with the stored module and registry. Nothing is
 * cached here, so every invoke calls through again.
 */
package unnamed;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;
import com.unity3d.services.core.di.UnityAdsModule;

import kotlin.jvm.functions.Function0;

public final class ServiceProviderFactory implements Function0 {
    public final int variant;
    public final UnityAdsModule module;
    public final ServicesRegistry registry;

    public ServiceProviderFactory(UnityAdsModule unityAdsModule, ServicesRegistry servicesRegistry, int i) {
        this.variant = i;
        this.module = unityAdsModule;
        this.registry = servicesRegistry;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ServiceProvider.F(this.module, this.registry);
            default:
                return ServiceProvider.N2(this.module, this.registry);
        }
    }
}
