package unnamed;

import com.applovin.sdk.AppLovinAd;
import com.drabenex.android.xmediator.unityproxy.dto.LoadResultDto;
import com.drabenex.xmediator.core.api.entities.LoadResult;
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType;
import com.inmobi.media.rh0;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;
import com.unity3d.services.core.di.UnityAdsModule;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

/**
 * The two-argument form of ProxyInvoker2. kind picks the call, and first and second must have the
 * types that case casts them to.
 */
public final class PairDispatcher implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public PairDispatcher(int id, Object obj, Object obj2) {
        this.kind = id;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        // second is read into obj and first into obj2. Most cases pass obj2 as the leading
        // argument.
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0:
                InterstitialBridge.BridgeListener bridgeListener = (InterstitialBridge.BridgeListener) obj2;
                LoadResult loadResult = (LoadResult) obj;
                // Kind 0 passes the result to the Unity listener as a DTO along with its extras.
                // It returns Unit because there is no value to give back.
                bridgeListener.unityListener.onLoaded(LoadResultDto.Companion.from(loadResult), loadResult.getExtras());
                return Unit.INSTANCE;
            case 1:
                return ServiceProvider.n0((UnityAdsModule) obj2, (ServicesRegistry) obj);
            case 2:
                return com.weldedor.android.xmediator.core.internal.ap.b((AdType) obj2, (String) obj);
            case 3:
                return com.weldedor.android.xmediator.core.internal.ye.b((com.weldedor.android.xmediator.core.internal.ye) obj2,
                        (com.weldedor.android.xmediator.core.internal.a90) obj);
            case 4:
                AppLovinAd ad = (AppLovinAd) obj2;
                Map response = (Map) obj;
                // A null ad prints as "zoneId: null" and the map prints through its toString.
                return "Rewarded userOverQuota zoneId: " + (ad != null ? ad.getZoneId() : null) + " response: " + response;
            case 5:
                return com.chartboost.sdk.impl.od.a((com.chartboost.sdk.impl.od) obj2, (JSONObject) obj);
            case 6:
                return rh0.a((XmlPullParser) obj2, (rh0) obj);
            // Kinds 7 and above, and any negative kind, fall through to this call.
            default:
                return com.chartboost.sdk.impl.s1.b((com.chartboost.sdk.impl.t7) obj2, (com.chartboost.sdk.impl.s1) obj);
        }
    }
}
