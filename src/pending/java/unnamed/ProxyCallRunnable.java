/*
 * Task that hands a stored callback to one of two proxy entry points, the rewarded-ad proxy or the
 * general ads proxy, chosen by kind.
 */
package unnamed;

import com.weldedor.android.xmediator.unityproxy.XMediatorAdsProxy;
import com.weldedor.android.xmediator.unityproxy.fullscreen.RewardedAdsProxy;

import kotlin.jvm.functions.Function0;

public final class ProxyCallRunnable implements Runnable {
    public final int kind;
    public final Function0 callback;

    public ProxyCallRunnable(Function0 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                RewardedAdsProxy.d(this.callback);
                return;
            // Every kind other than 0 takes this branch, not only 1.
            default:
                XMediatorAdsProxy.u(this.callback);
                return;
        }
    }
}
