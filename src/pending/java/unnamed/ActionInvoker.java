/*
 * Packages a deferred zero-argument action whose behaviour is picked by kind, using a target and
 * an argument captured at construction. Kind 0 converts a set of prebidding results into DTOs and
 * hands them as an array to the bridge's Unity load listener. Kinds 7 and above build log strings.
 * Kinds 1 to 6 pass target and argument to static helpers and return whatever those helpers
 * return.
 */
package unnamed;

import com.applovin.sdk.AppLovinAd;
import com.drabenex.android.xmediator.unityproxy.dto.PrebidResultDto;
import com.drabenex.android.xmediator.unityproxy.dto.PrebidResultDtoKt;
import com.drabenex.android.xmediator.unityproxy.listeners.UnityLoadListener;
import com.drabenex.xmediator.core.api.entities.PrebidResult;
import com.drabenex.xmediator.core.api.entities.PrebiddingResults;
import com.drabenex.xmediator.core.domain.mediation.MediationAdapterProperty;
import com.ironsource.H;
import com.ironsource.T0;
import com.unity3d.ads.core.data.model.LoadResult;
import com.unity3d.ads.core.domain.LegacyLoadUseCase;
import com.weldedor.android.xmediator.core.internal.fd;
import com.weldedor.android.xmediator.unityproxy.XMediatorAdsProxy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionInvoker implements Function0 {

    /**
     * Picks the case that invoke runs; any value above 7 falls to the AppLovin message in the
     * default branch.
     */
    public final int kind;
    /**
     * Target and argument are stored as Object and cast only inside invoke, so a kind that does
     * not match the captured types fails with ClassCastException when invoked, not when
     * constructed.
     */
    public final Object target;
    public final Object argument;

    public ActionInvoker(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                UnityProxyLoader.ListenerBridge listenerBridge = (UnityProxyLoader.ListenerBridge) obj2;
                PrebiddingResults prebiddingResults = (PrebiddingResults) obj;
                UnityLoadListener unityLoadListener = listenerBridge.unityListener;
                Iterable results = prebiddingResults.getResults();
                // Presized by the helper from the results, with 10 as its fallback size.
                Collection arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(results, 10));
                Iterator it = results.iterator();
                while (it.hasNext()) {
                    arrayList.add(PrebidResultDtoKt.toPrebidResultDto((PrebidResult) it.next()));
                }
                // An empty typed array lets toArray allocate one of the right size; the listener
                // gets the DTOs in the iteration order of getResults.
                unityLoadListener.onPrebiddingFinished((PrebidResultDto[]) arrayList.toArray(new PrebidResultDto[0]));
                return Unit.INSTANCE;
            case 1:
                // Kinds 1 to 6 cast the two captured values and pass them to static helpers,
                // returning each helper's own result.
                return H.b((T0) obj2, (H) obj);
            case 2:
                return LegacyLoadUseCase.a((LegacyLoadUseCase) obj2, (LoadResult.Failure) obj);
            case 3:
                return XMediatorAdsProxy.f((String) obj2, (String) obj);
            case 4:
                return fd.a((fd) obj2, (MediationAdapterProperty.Updated) obj);
            case 5:
                return com.weldedor.android.xmediator.core.internal.n9.a((com.drabenex.xmediator.core.api.entities.LoadResult) obj2,
                        (com.weldedor.android.xmediator.core.internal.n9) obj);
            case 6:
                return com.weldedor.android.xmediator.core.internal.ye.a((com.weldedor.android.xmediator.core.internal.ye) obj2,
                        (com.weldedor.android.xmediator.core.internal.a90) obj);
            case 7:
                String str = (String) obj2;
                // Example: target "banner" and a creative type give "banner - Detected: " followed
                // by the type's toString.
                return str + " - Detected: " + ((CreativeType2) obj);
            default:
                AppLovinAd appLovinAd = (AppLovinAd) obj2;
                // The map is appended through its toString, so the entries appear in the map's own
                // iteration order.
                return "Rewarded userRewardVerified zoneId: " + appLovinAd.getZoneId() + " response: " + ((Map) obj);
        }
    }
}
