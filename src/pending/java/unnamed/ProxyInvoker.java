/*
 * Function0 that holds one target object and a kind number, and on invoke picks one of sixteen
 * branches by kind. Each branch casts the target to a specific type and returns a value. Most
 * branches delegate to static helpers in ad SDKs and libraries. Kind 2 returns the IO coroutine
 * dispatcher, and kinds 13 and 14 build log strings about rewarded zones.
 */
package unnamed;

import com.applovin.sdk.AppLovinAd;
import com.chartboost.sdk.ads.Banner;
import com.drabenex.xmediator.core.api.entities.AdOpportunityEvent;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationInfo;
import com.inmobi.media.xh0;
import com.weldedor.android.xmediator.core.debuggingsuite.testingtools.domain.TestingTool;
import com.weldedor.android.xmediator.core.internal.dl;
import com.weldedor.android.xmediator.core.internal.ed;
import com.weldedor.android.xmediator.core.internal.h1;
import com.weldedor.android.xmediator.core.internal.kk;
import com.weldedor.android.xmediator.core.internal.l0;
import com.weldedor.android.xmediator.core.internal.qf;
import com.weldedor.android.xmediator.core.internal.ru;
import com.weldedor.android.xmediator.core.internal.sm0;
import com.weldedor.android.xmediator.core.internal.vt;
import com.weldedor.android.xmediator.core.internal.ym0;
import com.weldedor.android.xmediator.core.internal.zo0;
import com.weldedor.android.xmediator.unityproxy.events.EventTrackerProxy;
import com.weldedor.android.xmediator.unityproxy.fullscreen.InterstitialAdsProxy;
import com.weldedor.android.xmediator.unityproxy.fullscreen.UnityFullScreenListener;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Dispatchers;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ProxyInvoker implements Function0 {
    public final int kind;
    public final Object target;

    public ProxyInvoker(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        // The kind must match the target's type; a mismatched pair fails with ClassCastException
        // at the cast.
        switch (i) {
            case 0:
                return Banner.b((Banner) obj);
            case 1:
                return EventTrackerProxy.b((AdOpportunityEvent) obj);
            case 2:
                ((DefaultCoroutineContextProvider) (CoroutineContextProvider) obj).dispatchers.getClass();
                return Dispatchers.getIO();
            case 3:
                return InterstitialAdsProxy.a((UnityFullScreenListener) obj);
            case 4:
                return PluginGeneratedSerialDescriptor.b((PluginGeneratedSerialDescriptor) obj);
            case 5:
                return TestingTool.MaxTestingTool.a((Exception) obj);
            case 6:
                AdapterExpirationInfo adapterExpirationInfo = (AdapterExpirationInfo) obj;
                return dl.a(adapterExpirationInfo);
            case 7:
                return h1.a((ed) obj);
            case 8:
                return kk.b((String) obj);
            case 9:
                return qf.a((zo0) obj);
            case 10:
                return ru.a((l0) obj);
            case 11:
                return vt.b((vt) obj);
            case 12:
                return ym0.a((sm0) obj);
            case 13:
                // Example: a zone ID of "abc" gives "Rewarded adReceived zoneId: abc".
                return "Rewarded adReceived zoneId: " + ((AppLovinAd) obj).getZoneId();
            case 14:
                RewardedZoneAd rewardedZoneAd = (RewardedZoneAd) obj;
                StringBuilder sb = new StringBuilder("Rewarded zoneId: ");
                // The helper receives the prefixed builder, the zone ID from the ad's zone info
                // and the fixed suffix " was added".
                return ImageDecoderAdapter.appendTwoStrings(sb, rewardedZoneAd.zoneInfo.zoneId, " was added");
            // Every kind not matched above, including negative values, lands here and expects an
            // xh0 target.
            default:
                return xh0.i((xh0) obj);
        }
    }
}
