/*
 * A zero-argument Kotlin function that holds an Activity and, when invoked, passes it to one of
 * two static calls chosen by an integer kind fixed at construction.
 */
package unnamed;

import android.app.Activity;

import com.weldedor.android.xmediator.core.debuggingsuite.utils.UtilsKt;
import com.weldedor.android.xmediator.unityproxy.fullscreen.InterstitialAdsProxy;

import kotlin.jvm.functions.Function0;

public final class ActivityFunction2 implements Function0 {
    public final int kind;
    public final Activity activity;

    public ActivityFunction2(Activity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Activity activity = this.activity;
        // Kind 0 selects the interstitial proxy call; every other value, negative ones included,
        // falls through to the utils call.
        switch (i) {
            case 0:
                return InterstitialAdsProxy.f(activity);
            default:
                return UtilsKt.a(activity);
        }
    }
}
