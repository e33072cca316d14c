/*
 * A single Function0 class that stands in for many providers, told apart only by the index given
 * at construction. Each invoke runs the switch again and returns whatever that index's static
 * accessor gives. Nothing is stored between calls apart from the index.
 */
package unnamed;

import com.drabenex.xmediator.core.api.Native;
import com.drabenex.xmediator.core.domain.cmp.CMPProviderService;
import com.ironsource.Pb;
import com.weldedor.android.xmediator.core.api.NativeAds;
import com.weldedor.android.xmediator.core.internal.rc0;
import com.weldedor.android.xmediator.core.internal.t60;

import kotlin.jvm.functions.Function0;

public final class ServiceSupplier2 implements Function0 {

    /**
     * This index is fixed for the instance's lifetime; 0 to 16 each select their own accessor, and
     * every other value selects the default one.
     */
    public final int index;

    public ServiceSupplier2(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // The returned object's type differs from case to case, so a caller must cast to whatever
        // its own index yields.
        switch (this.index) {
            case 0:
                return CMPProviderService.a();
            case 1:
                return Native.h();
            case 2:
                return Pb.G0();
            case 3:
                return com.chartboost.sdk.internal.clickthrough.b.a();
            case 4:
                return com.moloco.sdk.internal.services.encryption.b.g();
            case 5:
                return com.moloco.sdk.service_locator.a_2.e.a();
            case 6:
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.w.a();
            case 7:
                return NativeAds.b();
            case 8:
                return com.weldedor.android.xmediator.core.internal.eh.R0();
            case 9:
                return com.weldedor.android.xmediator.core.internal.eh.T0();
            case 10:
                return com.weldedor.android.xmediator.core.internal.ev.m();
            case 11:
                return com.weldedor.android.xmediator.core.internal.fx.e();
            case 12:
                return com.weldedor.android.xmediator.core.internal.lu.d();
            case 13:
                return com.weldedor.android.xmediator.core.internal.qd.b();
            case 14:
                return rc0.c();
            case 15:
                return t60.a();
            case 16:
                return com.weldedor.android.xmediator.core.internal.ul.b();
            // Any index outside 0 to 16, including a negative one, reaches this branch instead of
            // throwing, so a mistyped index goes unnoticed here.
            default:
                return com.weldedor.android.xmediator.core.internal.y80.a();
        }
    }
}
