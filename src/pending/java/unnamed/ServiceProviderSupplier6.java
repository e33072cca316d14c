/*
 * Kotlin Function0 that, when invoked, passes the stored UnityAdsModule to one of two static
 * ServiceProvider methods and returns the result. Type 0 selects the first method, and any other
 * value selects the second.
 */
package unnamed;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.UnityAdsModule;

import kotlin.jvm.functions.Function0;

public final class ServiceProviderSupplier6 implements Function0 {
    public final int type;
    public final UnityAdsModule module;

    public ServiceProviderSupplier6(UnityAdsModule unityAdsModule, int i) {
        this.type = i;
        this.module = unityAdsModule;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return ServiceProvider.R(this.module);
            default:
                return ServiceProvider.O1(this.module);
        }
    }
}
