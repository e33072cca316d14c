/*
 * Defers a lookup that needs an Activity: the constructor stores the activity and a kind selector,
 * and each invoke call picks the static call to make.
 */
package unnamed;

import android.app.Activity;

import com.weldedor.android.xmediator.core.domain.context.TopActivitiesLifecycleCallbacks;
import com.weldedor.android.xmediator.unityproxy.fullscreen.RewardedAdsProxy;

import kotlin.jvm.functions.Function0;

public final class ActivityFunction implements Function0 {
    public final int kind;
    public final Activity activity;

    public ActivityFunction(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Activity activity = this.activity;
        // Kind 0 goes to the rewarded-ads proxy helper, and every other kind, such as 1 or -1,
        // falls to the top-activities helper, so a new case must go above default.
        switch (kind) {
            case 0:
                return RewardedAdsProxy.f(activity);
            default:
                return TopActivitiesLifecycleCallbacks.a(activity);
        }
    }
}
