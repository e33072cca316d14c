/*
 * One Function0 that produces a value from a stored target, with the int kind picking one of
 * thirteen branches. Most branches cast the target and pass it to a static helper on a library or
 * internal class. Two build log-style strings directly, from an AppLovin display error code or
 * from a MaxAd's waterfall. Kinds 0 to 11 each have a branch, and every other kind, including
 * negatives, falls to the default.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.mediation.MaxAd;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;
import com.weldedor.android.xmediator.core.debuggingsuite.debug.DeveloperSettingsScreen;
import com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.PackageManagerServiceDefault;

import kotlin.jvm.functions.Function0;

public final class SupplierDispatcher2 implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * The target's runtime type must match the kind; a mismatch shows up as ClassCastException
     * only when invoke runs.
     */
    public SupplierDispatcher2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return HandleInvocationsFromAdViewer.e((HandleInvocationsFromAdViewer) target);
            case 1:
                // name() gives the constant's declared name, so a constant X yields
                // "adFailedToDisplay: X".
                return "adFailedToDisplay: " + ((AppLovinAdViewDisplayErrorCode) target).name();
            case 2:
                return com.moloco.sdk.xenoss.sdkdevkit.android.core.c.a((com.moloco.sdk.xenoss.sdkdevkit.android.core.c) target);
            case 3:
                return DeveloperSettingsScreen.a((Activity) target);
            case 4:
                return PackageManagerServiceDefault.a((PackageManager.NameNotFoundException) target);
            case 5:
                return com.weldedor.android.xmediator.core.internal.c1.a((com.weldedor.android.xmediator.core.internal.l0) target);
            case 6:
                return com.weldedor.android.xmediator.core.internal.qd.b((com.weldedor.android.xmediator.core.internal.kr0) target);
            case 7:
                return com.weldedor.android.xmediator.core.internal.zd0.c((Exception) target);
            case 8:
                return com.chartboost.sdk.impl.j2.a((com.chartboost.sdk.impl.j2) target);
            case 9:
                return com.chartboost.sdk.impl.l0.i((com.chartboost.sdk.impl.l0) target);
            case 10:
                return com.chartboost.sdk.impl.od.k((com.chartboost.sdk.impl.od) target);
            case 11:
                // String concatenation turns a null waterfall into "Load: null" rather than
                // throwing.
                return "Load: " + ((MaxAd) target).getWaterfall();
            default:
                return com.chartboost.sdk.impl.s1.s((com.chartboost.sdk.impl.s1) target);
        }
    }
}
