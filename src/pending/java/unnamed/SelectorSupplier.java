/*
 * Zero-argument Kotlin function whose constructor fixes a case number. invoke runs the matching
 * no-argument call and returns its result, with cases 0 through 13 listed and every other value
 * going to the default branch. Unlike DispatchingSupplier, it holds no target object, so each case
 * depends only on the call it names.
 */
package unnamed;

import com.drabenex.xmediator.core.api.Native;
import com.ironsource.Pb;
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.main.view.LoomitDebuggingSuiteActivity;

import kotlin.jvm.functions.Function0;

public final class SelectorSupplier implements Function0 {
    /**
     * Picks the call made by invoke. Any value outside 0 to 13, negatives included, reaches the
     * default branch instead of failing.
     */
    public final int kind;

    public SelectorSupplier(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Native.g();
            case 1:
                return Pb.P0();
            case 2:
                return com.moloco.sdk.service_locator.a_2.f.f();
            case 3:
                return ((LoomitDebuggingSuiteActivity.Companion) null).a();
            case 4:
                return com.weldedor.android.xmediator.core.internal.eh.M();
            case 5:
                return com.weldedor.android.xmediator.core.internal.eh.a();
            case 6:
                return com.weldedor.android.xmediator.core.internal.eh.a2();
            case 7:
                return com.weldedor.android.xmediator.core.internal.fx.b();
            case 8:
                return com.weldedor.android.xmediator.core.internal.go0.l();
            case 9:
                return com.weldedor.android.xmediator.core.internal.ig0.b();
            case 10:
                return com.weldedor.android.xmediator.core.internal.qd.f();
            case 11:
                return com.weldedor.android.xmediator.core.internal.zo.a();
            case 12:
                return com.inmobi.media.im.c();
            case 13:
                return com.chartboost.sdk.impl.v6.a();
            default:
                return com.inmobi.media.xg.a();
        }
    }
}
