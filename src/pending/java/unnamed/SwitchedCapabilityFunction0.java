/*
 * Serves several parameterless lambdas from one Function0 class. switching_field, fixed at
 * construction, picks the branch in invoke, and argument is the single captured value that the
 * branch casts to the type it needs. Branches 0 and 2 to 9 hand that value to a static helper and
 * return its result. A mismatch between index and argument type fails with ClassCastException when
 * invoke runs.
 */
package unnamed;

import com.appsflyer.internal.AFf1nSDK;
import com.drabenex.android.xmediator.unityproxy.dto.PropertiesMapDto;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.H$b;
import com.unity3d.ads.core.domain.capability.AndroidGatherQuickCapabilities;
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.adsimulation.creative.inline.AdSimulationNativeAdapter;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class SwitchedCapabilityFunction0 implements Function0 {
    /**
     * Chooses the branch; values 0 to 9 have their own cases.
     */
    public final int switching_field;
    /**
     * Typed Object so one class can carry any captured value; its real type depends on
     * switching_field.
     */
    public final Object argument;

    public SwitchedCapabilityFunction0(Object obj, int i) {
        this.switching_field = i;
        this.argument = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                return AndroidGatherQuickCapabilities.a((AndroidGatherQuickCapabilities) this.argument);
            case 1:
                return ((PropertiesMapDto.Companion) null).c((Map.Entry) this.argument);
            case 2:
                return AFf1nSDK.b((AFf1nSDK) this.argument);
            case 3:
                return H$b.a((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.e) this.argument);
            case 4:
                return AdSimulationNativeAdapter.a((AdSimulationNativeAdapter) this.argument);
            case 5:
                return com.weldedor.android.xmediator.core.internal.jr.b((com.weldedor.android.xmediator.core.internal.pr) this.argument);
            case 6:
                return com.weldedor.android.xmediator.core.internal.yr.c((com.weldedor.android.xmediator.core.internal.yr) this.argument);
            case 7:
                return com.chartboost.sdk.impl.l0.d((com.chartboost.sdk.impl.l0) this.argument);
            case 8:
                return com.chartboost.sdk.impl.s1.x((com.chartboost.sdk.impl.s1) this.argument);
            case 9:
                return com.ironsource.s5.m((com.ironsource.s5) this.argument);
            // Any index outside 0 to 9 lands here; for example, a tag "Banner" yields "Banner
            // onUserRewarded".
            default:
                {
                    RewardedAdCallbackLogger logger = (RewardedAdCallbackLogger) this.argument;
                    return logger.tag().concat(" onUserRewarded");
                }
        }
    }
}
