/*
 * Zero-argument supplier that picks one of eleven value sources by its kind. Kinds 0 and 2 to 9
 * each call a fixed static method, kind 1 returns a constant string, and any other kind falls
 * through to wx.e. Only the kind is stored, so each invoke reaches the source again.
 */
package unnamed;

import com.chartboost.sdk.internal.Model.openrtb26.Regs;
import com.drabenex.xmediator.mediation.applovin.XMediatorMaxMediationNetwork;
import com.weldedor.android.xmediator.core.api.AppOpenAds;
import com.weldedor.android.xmediator.core.api.XMediatorAds;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;

public final class ResolverFunction implements Function0 {
    public final int kind;

    public ResolverFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Regs.a();
            case 1:
                // Reading this static field initializes XMediatorMaxMediationNetwork if that has
                // not happened yet. The value read is discarded, and the result is always the
                // constant method name.
                WeakReference weakReference = XMediatorMaxMediationNetwork.a;
                return "createInterstitialBidderAdapter";
            case 2:
                return AppOpenAds.b();
            case 3:
                return XMediatorAds.a();
            case 4:
                return com.weldedor.android.xmediator.core.internal.e00.a();
            case 5:
                return com.weldedor.android.xmediator.core.internal.eh.v0();
            case 6:
                return com.weldedor.android.xmediator.core.internal.eh.D0();
            case 7:
                return com.weldedor.android.xmediator.core.internal.eh.o0();
            case 8:
                return com.weldedor.android.xmediator.core.internal.h6.b();
            case 9:
                return com.weldedor.android.xmediator.core.internal.oq0.a();
            default:
                return com.inmobi.media.wx.e();
        }
    }
}
