/*
 * Supplies one of sixteen objects on demand through Kotlin's Function0, choosing the factory call
 * by the id fixed at construction. Ids 0 to 14 each select their own call, and any other id,
 * negative ones included, takes the default branch. This lets one class serve as many distinct
 * no-argument suppliers.
 */
package unnamed;

import com.chartboost.sdk.internal.Model.openrtb26.BrandVersion;
import com.chartboost.sdk.internal.Model.openrtb26.StructuredUserAgent;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidActivity$d;
import com.unity3d.ads.adplayer.WebViewAdPlayer;
import com.unity3d.services.core.di.ServiceProvider;
import com.weldedor.android.xmediator.core.internal.ij0;

import kotlin.jvm.functions.Function0;

public final class ServiceFactory4 implements Function0 {
    /**
     * Never reassigned, so an instance always dispatches to the same branch.
     */
    public final int id;

    public ServiceFactory4(int i) {
        this.id = i;
    }

    /**
     * Nothing is cached; each invoke repeats the call, so whether instances are shared depends on
     * the called factory.
     */
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return BrandVersion.a();
            case 1:
                // The only branch that passes an argument, a fixed logger name string.
                return SimpleLoggers.create("io.ktor.client.plugins.SaveBody");
            case 2:
                return ServiceProvider.w();
            case 3:
                return StructuredUserAgent.a();
            case 4:
                return WebViewAdPlayer.g();
            case 5:
                return com.moloco.sdk.internal.ortb.d.b();
            case 6:
                return com.moloco.sdk.service_locator.a_2.g.f();
            case 7:
                return MraidActivity$d.a();
            case 8:
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.g.a();
            case 9:
                return com.weldedor.android.xmediator.core.internal.eh.V();
            case 10:
                return com.weldedor.android.xmediator.core.internal.eh.z1();
            case 11:
                return com.weldedor.android.xmediator.core.internal.eh.i2();
            case 12:
                return com.weldedor.android.xmediator.core.internal.go0.j();
            case 13:
                return ij0.a();
            case 14:
                return com.weldedor.android.xmediator.core.internal.lz.d();
            // Reached by id 15 and above or by any negative id, e.g. new ServiceFactory4(99).
            default:
                return com.weldedor.android.xmediator.core.internal.n9.a();
        }
    }
}
