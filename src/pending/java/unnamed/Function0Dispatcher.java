/*
 * Zero-argument Kotlin function that defers one of five two-argument calls chosen by kind and
 * returns its result. Both captured values are untyped and cast on invoke to the types the branch
 * expects. Kind 3 builds a message from the adapter's ad unit id, the ad's waterfall and a
 * description of the ad, and returns what the adapter's logMessage returns. The other kinds
 * delegate entirely to static helpers.
 */
package unnamed;

import com.applovin.mediation.MaxAd;
import com.inmobi.media.rh0;
import com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;
import com.unity3d.services.core.di.UnityAdsModule;
import com.weldedor.android.xmediator.core.api.NativeAds;
import com.weldedor.android.xmediator.core.nativeads.NativeEventNotifier;

import kotlin.jvm.functions.Function0;

import org.xmlpull.v1.XmlPullParser;

public final class Function0Dispatcher implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public Function0Dispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;

        // Any kind other than 0 to 3 falls to the default branch, where first must be an
        // XmlPullParser and second the matching helper instance.
        switch (kind) {
            case 0:
                return CommonInitAwaitingGetHeaderBiddingToken.a((CommonInitAwaitingGetHeaderBiddingToken) first, (String) second);
            case 1:
                return ServiceProvider.A3((UnityAdsModule) first, (ServicesRegistry) second);
            case 2:
                return NativeEventNotifier.b((NativeEventNotifier) first, (NativeAds.Listener) second);
            case 3:
                AppLovinNativeAdapter adapter = (AppLovinNativeAdapter) first;
                MaxAd ad = (MaxAd) second;
                // The message is assembled on each invoke, so the waterfall is read at call time
                // rather than when this function was created.
                return adapter.logMessage("Loaded but ad is invalid. AdUnitId " + adapter.adUnitId + " - Waterfall "
                        + ad.getWaterfall() + " - Ad Info " + JsonUtils3.describeAd(ad));
            default:
                return rh0.g((XmlPullParser) first, (rh0) second);
        }
    }
}
