/*
 * Kotlin Function0 that stores a kind code and two untyped arguments. When invoked, it casts them
 * and returns one of three results: a ServiceProvider call with a module and a registry for kind
 * 0, an AutoLoadingFullscreen call with a string for kind 1, and a Chartboost banner-callback call
 * for any other kind.
 */
package unnamed;

import com.chartboost.sdk.ads.Banner;
import com.chartboost.sdk.callbacks.BannerCallback;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;
import com.unity3d.services.core.di.UnityAdsModule;
import com.weldedor.android.xmediator.core.fullscreen.AutoLoadingFullscreen;

import kotlin.jvm.functions.Function0;

public final class MultiFactoryCallable implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiFactoryCallable(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        Object obj = this.first;
        Object obj2 = this.second;
        switch (this.kind) {
            case 0:
                return ServiceProvider.S1((UnityAdsModule) obj, (ServicesRegistry) obj2);
            case 1:
                return AutoLoadingFullscreen.b((AutoLoadingFullscreen) obj, (String) obj2);
            // Any kind other than 0 or 1 lands here, so an unexpected code does not fail on its
            // own; it fails only if the casts to the banner types fail.
            default:
                return com.chartboost.sdk.impl.d2.a((BannerCallback) obj, (Banner) obj2);
        }
    }
}
