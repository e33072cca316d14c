package unnamed;

import com.drabenex.xmediator.core.api.Banner;
import com.inmobi.media.sc0;
import com.inmobi.media.u70;
import com.unity3d.services.core.di.ServiceProvider;

import kotlin.jvm.functions.Function0;

/**
 * Returns a value chosen by index. index is final, so each instance always takes the same branch.
 */
public final class ValueProvider3 implements Function0 {

    public final int index;

    public ValueProvider3(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 to 15 each map to one source, and case 4 returns a fixed label string. Any
        // index above 15, or any negative index, takes the default case.
        switch (this.index) {
            case 0:
                return Banner.l();
            case 1:
                return ServiceProvider.J();
            case 2:
                return com.moloco.sdk.internal.p.e();
            case 3:
                return com.moloco.sdk.service_locator.a_2.i.m();
            case 4:
                return "Menu - Stopped In-App Test";
            case 5:
                return com.weldedor.android.xmediator.core.internal.dj.a();
            case 6:
                return com.weldedor.android.xmediator.core.internal.eh.X();
            case 7:
                return com.weldedor.android.xmediator.core.internal.eh.L0();
            case 8:
                return com.weldedor.android.xmediator.core.internal.eh.b2();
            case 9:
                return com.weldedor.android.xmediator.core.internal.fe.e();
            case 10:
                return com.weldedor.android.xmediator.core.internal.g0.a();
            case 11:
                return com.weldedor.android.xmediator.core.internal.gz.a();
            case 12:
                return com.weldedor.android.xmediator.core.internal.kk.a();
            case 13:
                return com.weldedor.android.xmediator.core.internal.lz.f();
            case 14:
                return com.weldedor.android.xmediator.core.internal.nq0.d();
            case 15:
                return sc0.l();
            default:
                return u70.a();
        }
    }
}
