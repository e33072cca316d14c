/*
 * Deferred call whose constructor fixes both the target and the argument types: mode 0 hands a
 * UnityInitCallback and its InitResult to the SDK proxy helper, mode 1 hands a BannerEventNotifier
 * and its ImpressionData to the notifier's static helper. invoke returns whatever that helper
 * returns.
 */
package unnamed;

import com.drabenex.android.xmediator.unityproxy.initialize.UnityInitCallback;
import com.drabenex.android.xmediator.unityproxy.initialize.XMediatorSdkProxy;
import com.drabenex.xmediator.core.api.entities.ImpressionData;
import com.drabenex.xmediator.core.api.entities.InitResult;
import com.weldedor.android.xmediator.core.banner.BannerEventNotifier;

import kotlin.jvm.functions.Function0;

/** Calls either the Unity init handler or the {@link BannerEventNotifier} impression handler with the pre-bound arguments. */
public final class InitOrImpressionCall implements Function0 {
    public final int mode;
    /**
     * Typed as Object; the casts in invoke rely on mode, which only the constructors set.
     */
    public final Object first;
    public final Object second;
    public final String name;

    public InitOrImpressionCall(UnityInitCallback first, InitResult second, String name) {
        this.mode = 0;
        this.first = first;
        this.second = second;
        this.name = name;
    }

    /**
     * Takes the name before the data, unlike the other constructor, but fills the same fields.
     */
    public InitOrImpressionCall(BannerEventNotifier first, String name, ImpressionData second) {
        this.mode = 1;
        this.first = first;
        this.name = name;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (this.mode) {
            case 0:
                result = XMediatorSdkProxy.i((UnityInitCallback) this.first, (InitResult) this.second, this.name);
                return result;
            default:
                result = BannerEventNotifier.a((BannerEventNotifier) this.first, this.name, (ImpressionData) this.second);
                return result;
        }
    }
}
