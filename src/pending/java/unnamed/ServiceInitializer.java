/*
 * A no-argument function that, on each invoke, calls one of eighteen static methods picked by the
 * index fixed at construction, and returns that method's result.
 */
package unnamed;

import com.drabenex.xmediator.core.domain.cmp.CMPProviderService;
import com.ironsource.Pb;
import com.moloco.sdk.internal.unity_bridge.MolocoUnityPlugin;
import com.unity3d.services.core.di.ServiceProvider;
import com.weldedor.android.xmediator.core.internal.rc0;
import com.weldedor.android.xmediator.core.internal.t60;

import kotlin.jvm.functions.Function0;

/**
 * Produces one of several values, chosen by {@code index}.
 */
public final class ServiceInitializer
    implements Function0 {
    
    public final int index;

    public ServiceInitializer(int index) {
        this.index = index;
    }

    @Override
    public Object invoke() {
        // Each call runs the chosen method again, and nothing is cached here. Any index outside
        // 0–16, including negatives, takes the default branch. The index is the only way to select
        // a value, so two instances with equal indexes behave identically.
        return switch (index) {
            case 0 -> CMPProviderService.e();
            case 1 -> Pb.V0();
            case 2 ->  ServiceProvider.N1();
            case 3 -> MolocoUnityPlugin.a();
            case 4 -> com.moloco.sdk.service_locator.a_2.f.c();
            case 5 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.k.a();
            case 6 -> com.weldedor.android.xmediator.core.internal.eh.O();
            case 7 -> com.weldedor.android.xmediator.core.internal.eh.x0();
            case 8 -> com.weldedor.android.xmediator.core.internal.eh.p1();
            case 9 -> com.weldedor.android.xmediator.core.internal.go0.n();
            case 10 -> com.weldedor.android.xmediator.core.internal.ig0.c();
            case 11 -> com.weldedor.android.xmediator.core.internal.lv.a();
            case 12 -> rc0.e();
            case 13 -> t60.b();
            case 14 -> com.weldedor.android.xmediator.core.internal.uz.a();
            case 15 -> com.weldedor.android.xmediator.core.internal.zp.a();
            case 16 -> com.chartboost.sdk.impl.v6.b();
            default -> com.inmobi.media.xg.c();
        };
    }
    
}
