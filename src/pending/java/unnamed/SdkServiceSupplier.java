package unnamed;

import com.drabenex.xmediator.core.api.Banner;
import com.drabenex.xmediator.core.api.UserPropertiesService;
import com.drabenex.xmediator.core.utils.logging.AppLifecycleLogger$lifecycleObserver$1;
import com.moloco.sdk.adapter.AppInfoServiceKt;
import com.moloco.sdk.publisher.Moloco;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.e$a;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;
import com.unity3d.services.core.di.ServiceProvider;
import com.weldedor.android.xmediator.core.api.AppOpenAds;
import com.weldedor.android.xmediator.core.api.XMediatorAds;
import com.weldedor.android.xmediator.core.debuggingsuite.debug.DeveloperSettingsHelper;
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.adsimulation.creative.fullscreen.AdSimulationAppOpenAdapter;
import com.weldedor.android.xmediator.core.debuggingsuite.x3m.report.view.IntegrationReportActivity;
import com.weldedor.android.xmediator.core.internal.b80;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.json.JsonElementSerializer;

/**
 * A Function0 that defers one of twenty-six static supplier calls until invoke(), picked by the id
 * fixed at construction. The targets span public API classes, internal classes and debugging-suite
 * classes across several SDK packages. Nothing is cached here, so each invoke() calls the target
 * again and returns whatever it returns. Ids 0 to 24 map one-to-one to calls, and every other id
 * reaches the default.
 */
public final class SdkServiceSupplier implements Function0 {
    // Selects which supplier call invoke() makes.
    public final int id;

    /**
     * The id never changes after this, so a given instance always runs the same branch.
     */
    public SdkServiceSupplier(int i) {
        this.id = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // For example, id 1 returns Banner.j(), while 25 and -1 both return wd.g() from the
        // default branch.
        switch (this.id) {
            case 0:
                return AppLifecycleLogger$lifecycleObserver$1.b();
            case 1:
                return Banner.j();
            case 2:
                return HandleInvocationsFromAdViewer.N();
            case 3:
                return JsonElementSerializer.e();
            case 4:
                return ServiceProvider.R0();
            case 5:
                return UserPropertiesService.c();
            case 6:
                return AppInfoServiceKt.a();
            case 7:
                return Moloco.b();
            case 8:
                return com.moloco.sdk.service_locator.a_2.k.a();
            case 9:
                return e$a.a();
            case 10:
                return AppOpenAds.c();
            case 11:
                return XMediatorAds.i();
            case 12:
                return DeveloperSettingsHelper.e();
            case 13:
                return AdSimulationAppOpenAdapter.a();
            case 14:
                return ((IntegrationReportActivity.Companion) null).a();
            case 15:
                return b80.a();
            case 16:
                return com.weldedor.android.xmediator.core.internal.cg.d();
            case 17:
                // Ids 17, 18 and 19 each call a different method of the same class, eh, as do 7 to
                // 9 in the component provider.
                return com.weldedor.android.xmediator.core.internal.eh.I();
            case 18:
                return com.weldedor.android.xmediator.core.internal.eh.B0();
            case 19:
                return com.weldedor.android.xmediator.core.internal.eh.n0();
            case 20:
                return com.weldedor.android.xmediator.core.internal.j1.e();
            case 21:
                return com.weldedor.android.xmediator.core.internal.m50.d();
            case 22:
                return com.weldedor.android.xmediator.core.internal.yn.b();
            case 23:
                // Ids 23 and 24 and the default branch call into packages outside the mediation
                // core.
                return com.chartboost.sdk.impl.d2.h();
            case 24:
                return com.inmobi.media.vl.a();
            default:
                return com.inmobi.media.wd.g();
        }
    }
}
