package unnamed;

import com.inmobi.media.kg0;
import com.ironsource.Pb;
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.badge.DefaultHealthCheckBadgeNotifier;
import com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.DebuggingSuiteRepositoryDefault;

import kotlin.jvm.functions.Function0;

/**
 * A Function0 that defers one of fourteen static supplier calls until invoke(), chosen by the id
 * fixed at construction. An instance always makes the same call and stores nothing between calls,
 * so any caching is left to the called methods. Ids 0 to 12 each pick their own call. Any other
 * id, including negative ones, falls to the default branch.
 */
public final class SdkComponentProvider implements Function0 {
    // Selects which supplier call invoke() makes.
    public final int id;

    public SdkComponentProvider(int i) {
        this.id = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // For example, id 4 returns the result of DefaultHealthCheckBadgeNotifier.c(), while both
        // 13 and 99 return kg0.a().
        switch (this.id) {
            case 0:
                return Pb.U0();
            case 1:
                return com.drabenex.xmediator.core.domain.cmp.a_2.a();
            case 2:
                return com.moloco.sdk.internal.error.crash.data.b.a();
            case 3:
                return com.moloco.sdk.service_locator.a_2.c.a();
            case 4:
                return DefaultHealthCheckBadgeNotifier.c();
            case 5:
                return DebuggingSuiteRepositoryDefault.a();
            case 6:
                return com.weldedor.android.xmediator.core.internal.bn.b();
            case 7:
                // Ids 7, 8 and 9 each call a different static method of the same class, eh.
                return com.weldedor.android.xmediator.core.internal.eh.M1();
            case 8:
                return com.weldedor.android.xmediator.core.internal.eh.o();
            case 9:
                return com.weldedor.android.xmediator.core.internal.eh.H();
            case 10:
                return com.weldedor.android.xmediator.core.internal.ev.w();
            case 11:
                return com.weldedor.android.xmediator.core.internal.le.b();
            case 12:
                return com.weldedor.android.xmediator.core.internal.ub0.a();
            default:
                return kg0.a();
        }
    }
}
