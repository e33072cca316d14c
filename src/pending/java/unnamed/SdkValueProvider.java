/*
 * Returns a value from one of several ad SDK entry points when invoked. The integer passed to the
 * constructor picks which no-argument call invoke makes, and the result comes back as an untyped
 * Object.
 */
package unnamed;

import com.chartboost.sdk.internal.Model.openrtb26.BidRequest;
import com.ironsource.Pb;
import com.unity3d.services.core.di.ServiceProvider;
import com.weldedor.android.xmediator.core.api.BannerAds;

import kotlin.jvm.functions.Function0;

public final class SdkValueProvider implements Function0 {
    public final /* synthetic */ int switching_field;

    public /* synthetic */ SdkValueProvider(int i) {
        this.switching_field = i;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 to 12 each map to exactly one call. Any other value, negatives included,
        // skips all the SDK calls and returns a fixed diagnostic message.
        switch (this.switching_field) {
            case 0:
                return BidRequest.a();
            case 1:
                return Pb.H0();
            case 2:
                return ServiceProvider.e0();
            case 3:
                return com.moloco.sdk.internal.error.crash.anr.a_2.a();
            case 4:
                return com.moloco.sdk.service_locator.a_2.b.k();
            case 5:
                return BannerAds.a();
            case 6:
                // Cases 6 to 8 read three different values from the same eh class.
                return com.weldedor.android.xmediator.core.internal.eh.E0();
            case 7:
                return com.weldedor.android.xmediator.core.internal.eh.v2();
            case 8:
                return com.weldedor.android.xmediator.core.internal.eh.U0();
            case 9:
                return com.weldedor.android.xmediator.core.internal.l9.d();
            case 10:
                return com.weldedor.android.xmediator.core.internal.s6.b();
            case 11:
                return com.ironsource.sg.c();
            case 12:
                return com.inmobi.media.ud.D();
            default:
                // Reading the initializer's INSTANCE field loads and initializes that class if it
                // is not yet loaded. The value read is not used.
                AppLovinInitializer appLovinInitializer = AppLovinInitializer.INSTANCE;
                return "Country code EMPTY and consentFlowUserGeography UNKNOWN (likely network failure during init)";
        }
    }
}
