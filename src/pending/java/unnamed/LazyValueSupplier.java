/*
 * A Function0 whose kind picks one of many no-argument calls or fixed strings, letting a single
 * class serve as many lazy providers or log-message builders. Each invoke runs its call again,
 * with no caching.
 */
package unnamed;

import com.drabenex.xmediator.core.api.Native;
import com.ironsource.Pb;
import com.unity3d.services.core.di.ServiceProvider;
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.badge.DefaultHealthCheckBadgeNotifier;
import com.weldedor.android.xmediator.core.internal.r70;

import kotlin.jvm.functions.Function0;

public final class LazyValueSupplier
implements Function0 {
    /**
     * Cases 0 to 15 are handled, and any other value takes the default branch.
     */
    public final int kind;

    public LazyValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                // Any kind outside 0 to 15 ends here and returns a fixed warning that the SDK may
                // have been initialized elsewhere.
                SdkInitLog log = SdkInitLog.instance;
                return "Sdk was possibly initialized outside of X3M.";
            }
            case 15: {
                return com.chartboost.sdk.impl.si.a();
            }
            case 14: {
                return com.inmobi.media.e30.f();
            }
            case 13: {
                return com.weldedor.android.xmediator.core.internal.wo0.b();
            }
            case 12: {
                return com.weldedor.android.xmediator.core.internal.u9.i();
            }
            case 11: {
                return r70.b();
            }
            case 10: {
                return com.weldedor.android.xmediator.core.internal.jx.a();
            }
            case 9: {
                return com.weldedor.android.xmediator.core.internal.ev.v();
            }
            case 8: {
                return com.weldedor.android.xmediator.core.internal.eh.D1();
            }
            case 7: {
                return com.weldedor.android.xmediator.core.internal.eh.f();
            }
            case 6: {
                return com.weldedor.android.xmediator.core.internal.eh.Z1();
            }
            case 5: {
                return DefaultHealthCheckBadgeNotifier.b();
            }
            case 4: {
                // Fixed log text, returned for the persisted load-params notice.
                return "Ad simulation load params persisted to DataStore";
            }
            case 3: {
                return com.moloco.sdk.service_locator.a_2.c.f();
            }
            case 2: {
                return ServiceProvider.q1();
            }
            case 1: {
                return Pb.N0();
            }
            // Case 0 is empty and drops out of the switch to the return below; it is the only path
            // that gets there.
            case 0: 
        }
        return Native.i();
    }
}
