/*
 * A Function0 whose invoke passes the single stored target to one of four static calls chosen by
 * type. Type 0 goes to AndroidGatherQuickCapabilities.a, type 1 to InterstitialAdapter.a as an
 * Exception, and type 2 to ServiceProvider.r1 as a ServicesRegistry. Any other type goes to ev.b
 * as AdapterImpressionInfo. Each case casts the target, so a mismatched pair throws
 * ClassCastException.
 */
package unnamed;

import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterImpressionInfo;
import com.drabenex.xmediator.core.domain.mediation.adapters.InterstitialAdapter;
import com.unity3d.ads.core.domain.capability.AndroidGatherQuickCapabilities;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

public final class DispatchingInvoker implements Function0 {
    public final int type;
    public final Object target;

    public DispatchingInvoker(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return AndroidGatherQuickCapabilities.a((AndroidGatherQuickCapabilities) this.target);
            case 1:
                return InterstitialAdapter.a((Exception) this.target);
            case 2:
                return ServiceProvider.r1((ServicesRegistry) this.target);
            default:
                return com.weldedor.android.xmediator.core.internal.ev.b((AdapterImpressionInfo) this.target);
        }
    }
}
