/*
 * Packs a choice among fixed static zero-argument calls into one Kotlin Function0, so a single
 * class can stand in for many lambdas. An instance holds only the selector and captures no other
 * state. Each invoke makes the selected call again and returns whatever that call gives back.
 */
package unnamed;

import com.appsflyer.internal.AFe1uSDK;
import com.ironsource.environment.thread.IronSourceThreadManager;
import com.weldedor.android.xmediator.core.api.XMediatorAds;
import com.weldedor.android.xmediator.core.debuggingsuite.debug.DeveloperSettingsHelper;
import com.weldedor.android.xmediator.core.internal.kn0;

import kotlin.jvm.functions.Function0;

// Returns the result of one of several static no-arg calls, chosen by kind.
public final class DispatchFunction02 implements Function0 {
    /**
     * Selector fixed at construction. Values 0 through 12 pick a listed call. Any other value,
     * negative or above 12, goes to the default branch instead of failing.
     */
    public final int kind;

    public DispatchFunction02(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return IronSourceThreadManager.o();
            case 1:
                return AFe1uSDK.j();
            case 2:
                return XMediatorAds.b();
            case 3:
                return DeveloperSettingsHelper.d();
            case 4:
                return com.weldedor.android.xmediator.core.internal.cm.b();
            case 5:
                return com.weldedor.android.xmediator.core.internal.eh.b1();
            case 6:
                return com.weldedor.android.xmediator.core.internal.eh.h1();
            case 7:
                return com.weldedor.android.xmediator.core.internal.eh.n2();
            case 8:
                return kn0.d();
            case 9:
                return com.weldedor.android.xmediator.core.internal.p70.a();
            case 10:
                return com.weldedor.android.xmediator.core.internal.wg.c();
            case 11:
                return com.inmobi.media.wx.i();
            case 12:
                return com.inmobi.media.xq.d();
            // The default covers every kind not listed above, so kind 13 and kind -1 both return
            // the result of zt.a().
            default:
                return com.inmobi.media.zt.a();
        }
    }
}
