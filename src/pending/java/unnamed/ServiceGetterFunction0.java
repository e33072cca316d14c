/*
 * Returns the result of one of fourteen static no-argument getters, picked by the identifier given
 * at construction. Identifiers 0 to 12 each have their own case. invoke adds no work of its own
 * and returns whatever the chosen getter gives back.
 */
package unnamed;

public class ServiceGetterFunction0  implements kotlin.jvm.functions.Function0 {

    public ServiceGetterFunction0(int n) {
        this.identifier = n;
    }

    @Override
    public java.lang.Object invoke() {
        java.lang.Object local;
        switch (this.identifier) {
            // Any identifier outside 0 to 12 falls through to this getter instead of failing.
            default:
                local = com.inmobi.media.wx.b();
                break;
            case 12:
                local = com.chartboost.sdk.impl.oj.a();
                break;
            case 11:
                local = com.chartboost.sdk.impl.db.h();
                break;
            case 10:
                local = com.weldedor.android.xmediator.core.internal.wg.a();
                break;
            case 9:
                local = com.weldedor.android.xmediator.core.internal.qy.a();
                break;
            case 8:
                local = com.weldedor.android.xmediator.core.internal.g9.b();
                break;
            case 7:
                // Cases 5 to 7 call three different getters on the same eh class, so those
                // identifiers are not interchangeable.
                local = com.weldedor.android.xmediator.core.internal.eh.d0();
                break;
            case 6:
                local = com.weldedor.android.xmediator.core.internal.eh.g1();
                break;
            case 5:
                local = com.weldedor.android.xmediator.core.internal.eh.l1();
                break;
            case 4:
                local = com.weldedor.android.xmediator.core.debuggingsuite.memory.view.MemoryInspectorScreen.a();
                break;
            case 3:
                local = com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.report.DefaultHealthCheckReportService.a();
                break;
            case 2:
                local = com.weldedor.android.xmediator.core.api.XMediatorAds.f();
                break;
            case 1:
                local = com.appsflyer.internal.AFe1uSDK.e();
                break;
            case 0:
                local = com.ironsource.environment.thread.IronSourceThreadManager.t();
                break;
        }
        return local;
    }

    public final int identifier;
}
