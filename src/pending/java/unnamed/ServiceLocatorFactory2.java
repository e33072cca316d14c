/*
 * Each call to invoke returns the result of one static factory method, chosen by the type fixed at
 * construction. There are twenty branches, so one instance always asks the same source. The switch
 * stores nothing, so whether repeated calls share one object depends on the method that is called.
 */
package unnamed;

import com.drabenex.xmediator.core.api.UserPropertiesService;
import com.moloco.sdk.adapter.ConnectionStatusServiceKt;
import com.moloco.sdk.publisher.Moloco;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.o$a;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;
import com.weldedor.android.xmediator.core.api.XMediatorAds;
import com.weldedor.android.xmediator.core.di.DIComponent;
import com.weldedor.android.xmediator.core.internal.b80;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.json.JsonElementSerializer;

public final class ServiceLocatorFactory2 implements Function0 {
    /**
     * Values 0 to 18 each have their own case; any other value, negative or above 18, goes to the
     * default branch.
     */
    public final int type;

    public ServiceLocatorFactory2(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        // For example, type 1 returns JsonElementSerializer.f(), while type 19 and type -1 both
        // return r4.a() from the default branch.
        switch (this.type) {
            case 0:
                return HandleInvocationsFromAdViewer.y();
            case 1:
                return JsonElementSerializer.f();
            case 2:
                return UserPropertiesService.a();
            case 3:
                return ConnectionStatusServiceKt.a();
            case 4:
                return Moloco.c();
            case 5:
                return com.moloco.sdk.service_locator.a_2.l.g();
            case 6:
                return o$a.a();
            case 7:
                return XMediatorAds.j();
            case 8:
                return DIComponent.a();
            case 9:
                return b80.b();
            case 10:
                return com.weldedor.android.xmediator.core.internal.e00.b();
            case 11:
                return com.weldedor.android.xmediator.core.internal.eh.s2();
            case 12:
                return com.weldedor.android.xmediator.core.internal.eh.s();
            case 13:
                return com.weldedor.android.xmediator.core.internal.eh.Y0();
            case 14:
                return com.weldedor.android.xmediator.core.internal.j1.h();
            case 15:
                return com.weldedor.android.xmediator.core.internal.km0.a();
            case 16:
                return com.weldedor.android.xmediator.core.internal.m50.b();
            case 17:
                return com.weldedor.android.xmediator.core.internal.yn.c();
            case 18:
                return com.chartboost.sdk.impl.i2.d();
            default:
                return com.chartboost.sdk.impl.r4.a();
        }
    }
}
