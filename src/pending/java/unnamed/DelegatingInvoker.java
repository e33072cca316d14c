/*
 * Packs many unrelated no-argument callbacks into one Function0 type. The selector chosen at
 * construction decides which branch invoke runs, and target is cast to the type that branch needs.
 * Most branches return whatever a static helper yields for the target, while branches 14 and 16
 * build strings inline. A target whose type does not fit the selector fails with
 * ClassCastException only when invoke is called, not at construction. Any selector outside 0 to 17
 * falls to the default branch, which expects a CoroutineDispatcher.
 */
package unnamed;

import android.app.Activity;

import com.applovin.sdk.AppLovinAd;
import com.appsflyer.internal.AFe1uSDK;
import com.drabenex.xmediator.core.api.Banner;
import com.drabenex.xmediator.core.api.UserPropertiesService;
import com.drabenex.xmediator.core.domain.plugin.AnalyticsService;
import com.unity3d.services.ads.offerwall.OfferwallAdapterBridge;
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.repository.InMemoryHealthCheckRepository;
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.adsimulation.creative.fullscreen.AdSimulationFullscreenAdapter;
import com.weldedor.android.xmediator.core.domain.context.TopActivitiesLifecycleCallbacks;
import com.weldedor.android.xmediator.core.internal.w70;

import java.util.Date;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DelegatingInvoker implements Function0 {
    /**
     * Fixed at construction; it picks the single branch that every later invoke call runs.
     */
    public final int selector;
    /**
     * The one argument for the chosen branch, stored untyped and cast again on each call.
     */
    public final Object target;

    public DelegatingInvoker(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int i = this.selector;
        Object target = this.target;

        switch (i) {
            case 0: {
                return Banner.c((Banner) target);
            }
            case 1: {
                return OfferwallAdapterBridge.c((OfferwallAdapterBridge) target);
            }
            case 2: {
                return UserPropertiesService.a((Date) target);
            }
            case 3: {
                return AFe1uSDK.l((AFe1uSDK) target);
            }
            case 4: {
                return com.moloco.sdk.internal.publisher.n.n((com.moloco.sdk.internal.publisher.n) target);
            }
            case 5: {
                return InMemoryHealthCheckRepository.a((InMemoryHealthCheckRepository) target);
            }
            case 6: {
                return AdSimulationFullscreenAdapter.b((AdSimulationFullscreenAdapter) target);
            }
            case 7: {
                return TopActivitiesLifecycleCallbacks.c((Activity) target);
            }
            case 8: {
                return com.weldedor.android.xmediator.core.internal.g8.a((com.weldedor.android.xmediator.core.internal.h8) target);
            }
            case 9: {
                return com.weldedor.android.xmediator.core.internal.ja0.d((AnalyticsService) target);
            }
            case 10: {
                return com.weldedor.android.xmediator.core.internal.qp0.b((com.weldedor.android.xmediator.core.internal.d5) target);
            }
            case 11: {
                return com.weldedor.android.xmediator.core.internal.tv_2.a((com.weldedor.android.xmediator.core.internal.a0) target);
            }
            case 12: {
                return w70.a((Throwable) target);
            }
            case 13: {
                return com.weldedor.android.xmediator.core.internal.yq.b((com.weldedor.android.xmediator.core.internal.yq) target);
            }
            case 14: {
                // Appends " onAdDisplayed" to the adapter's own description string.
                return ((AppLovinInterstitialAdapter) target).describe().concat(" onAdDisplayed");
            }
            case 15: {
                return com.chartboost.sdk.impl.gi.a((com.chartboost.sdk.impl.gi) target);
            }
            case 16: {
                AppLovinAd ad = (AppLovinAd) target;
                // Concatenates the ad's zone id and type, so zone "z1" of type T gives
                // "showAndRender zoneId: z1 type: T".
                return "showAndRender zoneId: " + ad.getZoneId() + " type: " + ad.getType();
            }
            case 17: {
                return com.inmobi.media.u90.c((com.inmobi.media.u90) target);
            }
            default: {
                // Reached for selector 18 and for every other unmatched value, including negative
                // ones.
                return com.chartboost.sdk.impl.xl.a((CoroutineDispatcher) target);
            }
        }
    }
}
