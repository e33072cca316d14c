/*
 * A Kotlin no-argument function whose integer id, fixed at construction, picks which of 22 static
 * no-argument calls on imported classes invoke makes. The instance keeps nothing but the id, so
 * each invoke repeats the chosen call and returns whatever that call returns; nothing is cached
 * here.
 */
package unnamed;

import com.chartboost.sdk.internal.vast.CandidateData;
import com.drabenex.xmediator.core.utils.logging.config.LoggersConfiguration;
import com.inmobi.media.sc0;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.o$a;
import com.unity3d.ads.core.data.datasource.AppForegroundDurationObserver;
import com.unity3d.services.core.di.ServiceProvider;
import com.weldedor.android.xmediator.core.api.RewardedAds;

import kotlin.jvm.functions.Function0;

public final class SdkInstanceSupplier implements Function0 {
    /**
     * Values 0 to 20 each have their own case; any other value, negative or above 20, selects the
     * default branch.
     */
    public final int id;

    public SdkInstanceSupplier(int id) {
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // For example, id 3 calls ServiceProvider.u(), while id 21 or -1 both call wd.b() through
        // the default.
        switch (this.id) {
            case 0:
                return AppForegroundDurationObserver.a();
            case 1:
                return CandidateData.a();
            case 2:
                return LoggersConfiguration.a();
            case 3:
                return ServiceProvider.u();
            case 4:
                return com.chartboost.sdk.impl.bl.F();
            case 5:
                return com.moloco.sdk.acm.http.c.a();
            case 6:
                return com.moloco.sdk.service_locator.a_2.j.e();
            case 7:
                return o$a.a();
            case 8:
                return RewardedAds.b();
            // Ids 9, 10 and 11 call three different methods of one class, so the id, not the
            // class, decides the result.
            case 9:
                return com.weldedor.android.xmediator.core.internal.eh.S();
            case 10:
                return com.weldedor.android.xmediator.core.internal.eh.F0();
            case 11:
                return com.weldedor.android.xmediator.core.internal.eh.s0();
            case 12:
                return com.weldedor.android.xmediator.core.internal.fg0.a();
            case 13:
                return com.weldedor.android.xmediator.core.internal.g0.g();
            case 14:
                return com.weldedor.android.xmediator.core.internal.o1.a();
            case 15:
                return com.weldedor.android.xmediator.core.internal.qf.a();
            case 16:
                return com.inmobi.media.d70.A();
            case 17:
                return com.chartboost.sdk.tracking.g.c.a();
            case 18:
                return com.chartboost.sdk.impl.n1.n();
            case 19:
                return com.chartboost.sdk.impl.s1.y();
            case 20:
                return sc0.f();
            default:
                return com.inmobi.media.wd.b();
        }
    }
}
