/*
 * Lazily supplies one of fifteen objects through Kotlin's Function0, choosing the static factory
 * call by the id fixed at construction. Ids 0 to 13 each select their own call, and any other id,
 * negative ones included, takes the default branch. This lets one class stand in for many
 * different no-argument suppliers.
 */
package unnamed;

import com.appsflyer.internal.AFe1uSDK;
import com.ironsource.environment.thread.IronSourceThreadManager;
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.report.DefaultHealthCheckReportService;
import com.weldedor.android.xmediator.core.debuggingsuite.memory.view.MemoryInspectorScreen;

import kotlin.jvm.functions.Function0;

public final class DependencyResolver implements Function0 {
    /**
     * Never reassigned, so an instance always dispatches to the same branch.
     */
    public final int id;

    public DependencyResolver(int i) {
        this.id = i;
    }

    /**
     * Nothing is cached here; each invoke repeats the call, so whether results are shared depends
     * on the called factory.
     */
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return IronSourceThreadManager.v();
            case 1:
                return AFe1uSDK.b();
            case 2:
                return DefaultHealthCheckReportService.d();
            case 3:
                return ((MemoryInspectorScreen.Companion) null).a();
            case 4:
                return com.weldedor.android.xmediator.core.internal.eh.r2();
            case 5:
                return com.weldedor.android.xmediator.core.internal.eh.V1();
            case 6:
                return com.weldedor.android.xmediator.core.internal.eh.i0();
            case 7:
                return com.weldedor.android.xmediator.core.internal.eh.J();
            case 8:
                return com.weldedor.android.xmediator.core.internal.qy.d();
            case 9:
                return com.weldedor.android.xmediator.core.internal.wn.a();
            case 10:
                return com.ironsource.i3.d();
            case 11:
                return com.chartboost.sdk.impl.k.c();
            case 12:
                return com.inmobi.media.nb0.b();
            case 13:
                return com.chartboost.sdk.impl.s1.T();
            // Reached by id 14 and above or by any negative id, e.g. new DependencyResolver(-1).
            default:
                return com.inmobi.media.wx.g();
        }
    }
}
