package unnamed;

import com.applovin.mediation.MaxAd;
import com.drabenex.android.xmediator.unityproxy.dto.LoadResultDto;
import com.drabenex.xmediator.core.api.entities.HttpError;
import com.drabenex.xmediator.core.api.entities.LoadResult;
import com.drabenex.xmediator.core.api.entities.ShowError;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationInfo;
import com.drabenex.xmediator.core.domain.mediation.adapters.Loadable;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;
import com.unity3d.services.core.di.UnityAdsModule;
import com.weldedor.android.xmediator.core.api.RewardedAds;
import com.weldedor.android.xmediator.core.internal.tg0;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Deferred call over two captured arguments, with type selecting which call invoke runs. Each
 * branch casts first and second to its own types. A mismatched pair therefore fails with
 * ClassCastException only when invoked, not when constructed.
 */
public final class DeferredInvoker3 implements Function0 {
    public final int type;
    public final Object first;
    public final Object second;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Types outside 0–7, negatives included, fall through to the default branch.
        switch (this.type) {
            case 0:
                // Forwards the result to the Unity listener as a DTO, passing its extras
                // separately. Returns Unit because this call produces no value.
                RewardedAdapter2.RewardedListenerAdapter listenerAdapter = (RewardedAdapter2.RewardedListenerAdapter) this.first;
                LoadResult loadResult = (LoadResult) this.second;
                listenerAdapter.unityListener.onLoaded(LoadResultDto.Companion.from(loadResult), loadResult.getExtras());
                return Unit.INSTANCE;
            case 1:
                return ServiceProvider.f((UnityAdsModule) this.first, (ServicesRegistry) this.second);
            case 2:
                return RewardedAds.c((String) this.first, (ShowError) this.second);
            case 3:
                return com.weldedor.android.xmediator.core.internal.dl.b((com.weldedor.android.xmediator.core.internal.d10) this.first,
                        (AdapterExpirationInfo) this.second);
            case 4:
                return com.weldedor.android.xmediator.core.internal.im.a((com.weldedor.android.xmediator.core.internal.im) this.first,
                        (Loadable) this.second);
            case 5:
                return tg0.a((com.weldedor.android.xmediator.core.internal.x40) this.first,
                        (com.weldedor.android.xmediator.core.internal.fq) this.second);
            case 6:
                return com.weldedor.android.xmediator.core.internal.va.a((com.weldedor.android.xmediator.core.internal.za) this.first,
                        (HttpError) this.second);
            case 7:
                // Logs the ad's waterfall and returns whatever logMessage returns.
                return ((AppLovinNativeAdapter) this.first).logMessage("Loaded: " + ((MaxAd) this.second).getWaterfall());
            default:
                return com.chartboost.sdk.impl.s1.a((Function1) this.first, (com.chartboost.sdk.impl.s1) this.second);
        }
    }

    public DeferredInvoker3(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }
}
