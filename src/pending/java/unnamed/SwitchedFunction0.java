/*
 * A single Function0 that calls one of five helpers chosen by kind, casting first and second to
 * the types that case expects. A kind whose stored values do not match those types fails with
 * ClassCastException when invoked.
 */
package unnamed;

import android.app.Activity;

import com.chartboost.sdk.ads.Rewarded;
import com.chartboost.sdk.callbacks.RewardedCallback;
import com.chartboost.sdk.impl.qg;
import com.drabenex.xmediator.core.domain.plugin.MMPService;
import com.weldedor.android.xmediator.unityproxy.fullscreen.RewardedAdsProxy;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class SwitchedFunction0 implements Function0 {
    public final int kind;

    public final Object first;
    public final Object second;

    public SwitchedFunction0(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        // Kind 4, and any value outside 0 to 3, falls through to the default case.
        switch (kind) {
            case 0:
                return RewardedAdsProxy.e((Activity) first, (String) second);
            case 1:
                return com.chartboost.sdk.impl.bl.b((com.chartboost.sdk.impl.bl) first, (List) second);
            case 2:
                // Here second is passed before first.
                return com.weldedor.android.xmediator.core.internal.g4.a((String) second, (com.weldedor.android.xmediator.core.internal.qo0) first);
            case 3:
                return com.weldedor.android.xmediator.core.internal.h30.a(first, (MMPService) second);
            default:
                return qg.a((RewardedCallback) first, (Rewarded) second);
        }
    }

    /**
     * Equivalent to SwitchedFunction0(2, first, second). The parameters come in (second, first)
     * order, so callers must not swap them.
     */
    public SwitchedFunction0(String second, com.weldedor.android.xmediator.core.internal.qo0 first) {
        this.kind = 2;
        this.second = second;
        this.first = first;
    }
}
