/*
 * Zero-argument function that holds one target object and a kind code. On invoke it casts the
 * target to the type that kind expects and returns the result of one of sixteen calls. Kinds 0 to
 * 14 each pick a fixed helper among the imported SDK classes, and every other kind goes to the
 * ironSource helper. A target of the wrong type for its kind throws ClassCastException.
 */
package unnamed;

import android.net.Network;

import com.appsflyer.internal.AFd1xSDK;
import com.appsflyer.internal.AFf1nSDK;
import com.drabenex.android.xmediator.unityproxy.dto.ConsentInformationDto;
import com.drabenex.android.xmediator.unityproxy.dto.PropertiesMapDto;
import com.drabenex.android.xmediator.unityproxy.initialize.XMediatorSdkProxy;
import com.iabtcf.exceptions.TCStringDecodeException;
import com.unity3d.ads.core.domain.AndroidGetClientInfo;
import com.weldedor.android.xmediator.core.api.BannerAds;
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.adsimulation.creative.inline.AdSimulationNativeAdapter;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class SdkDispatcher implements Function0 {
    public final int kind;

    public final Object target;

    public SdkDispatcher(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int i = kind;
        Object t = target;
        switch (i) {
            case 0:
                return AndroidGetClientInfo.a((AndroidGetClientInfo) t);
            case 1:
                return ((PropertiesMapDto.Companion) null).b((Map.Entry) t);
            case 2:
                return XMediatorSdkProxy.c((ConsentInformationDto) t);
            case 3:
                return AFf1nSDK.a((AFd1xSDK) t);
            case 4:
                // For kind 4 the target must be a String.
                return BannerAds.f((String) t);
            case 5:
                return AdSimulationNativeAdapter.b((AdSimulationNativeAdapter) t);
            case 6:
                // The target is the TCString decode exception itself, passed to the helper.
                return com.weldedor.android.xmediator.core.internal.bm0.a((TCStringDecodeException) t);
            case 7:
                return com.weldedor.android.xmediator.core.internal.he0.c((Exception) t);
            case 8:
                return com.weldedor.android.xmediator.core.internal.jr.c((com.weldedor.android.xmediator.core.internal.pr) t);
            case 9:
                // Kind 9 expects an android.net.Network as its target.
                return com.weldedor.android.xmediator.core.internal.r6.a((Network) t);
            case 10:
                return com.weldedor.android.xmediator.core.internal.s6.a((com.weldedor.android.xmediator.core.internal.s6) t);
            case 11:
                return com.weldedor.android.xmediator.core.internal.u9.b((com.weldedor.android.xmediator.core.internal.u9) t);
            case 12:
                return com.chartboost.sdk.impl.f6.h((com.chartboost.sdk.impl.f6) t);
            case 13:
                // Calls logMessage on the target itself with the fixed text "Load".
                return ((AppLovinNativeAdapter) t).logMessage("Load");
            case 14:
                return com.chartboost.sdk.impl.l0.l((com.chartboost.sdk.impl.l0) t);
            // Any kind outside 0 to 14, including negative ones, ends here.
            default:
                return com.ironsource.s5.u((com.ironsource.s5) t);
        }
    }
}
