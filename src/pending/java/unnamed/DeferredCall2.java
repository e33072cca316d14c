/*
 * Captures up to three arguments and a kind code so that one of three static calls can run later
 * as a no-argument Kotlin function. Each constructor fixes the kind from its parameter types, and
 * invoke uses that kind to cast the stored fields back to their types.
 */
package unnamed;

import android.app.Activity;

import com.drabenex.xmediator.core.api.entities.ShowError;
import com.weldedor.android.xmediator.core.nativeads.NativeEventNotifier;
import com.weldedor.android.xmediator.unityproxy.fullscreen.AppOpenAdsProxy;

import kotlin.jvm.functions.Function0;

public final class DeferredCall2 implements Function0 {

    /**
     * Set only by the constructors to 0, 1 or 2; invoke treats any value other than 0 and 1 as 2.
     */
    public final int kind;

    public final Object arg1;

    public final Object arg2;

    public final Object arg3;

    public DeferredCall2(com.chartboost.sdk.impl.m1 arg1, com.chartboost.sdk.impl.q1 arg2, com.chartboost.sdk.impl.de arg3) {
        this.kind = 1;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Arguments go out in constructor order (placement, activity, ad space), even
                // though the activity is stored in arg3.
                return AppOpenAdsProxy.b((String) this.arg1, (Activity) this.arg3, (String) this.arg2);
            case 1:
                return com.chartboost.sdk.impl.bh.a((com.chartboost.sdk.impl.m1) this.arg1, (com.chartboost.sdk.impl.q1) this.arg2,
                        (com.chartboost.sdk.impl.de) this.arg3);
            default:
                // Restores the order the kind 2 constructor received: notifier from arg2,
                // placement from arg1, error from arg3.
                return NativeEventNotifier.a((NativeEventNotifier) this.arg2, (String) this.arg1, (ShowError) this.arg3);
        }
    }

    public DeferredCall2(NativeEventNotifier notifier, String placement, ShowError error) {
        this.kind = 2;
        this.arg2 = notifier;
        this.arg1 = placement;
        this.arg3 = error;
    }

    public DeferredCall2(String placement, Activity activity, String adSpace) {
        this.kind = 0;
        this.arg1 = placement;
        this.arg3 = activity;
        this.arg2 = adSpace;
    }
}
