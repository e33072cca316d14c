package unnamed;

import com.weldedor.android.xmediator.unityproxy.XMediatorAdsProxy;

import kotlin.jvm.functions.Function0;

// Hands the captured Function0 to one of two static handlers, chosen by kind.
public final class Function0Runnable implements Runnable {
    /**
     * Any nonzero kind takes the default branch, so only 0 hands the action to
     * XMediatorAdsProxy.r.
     */
    public final int kind;
    public final Function0 action;

    public Function0Runnable(Function0 function0, int i) {
        this.kind = i;
        this.action = function0;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                XMediatorAdsProxy.r(this.action);
                return;
            default:
                com.ironsource.gg.e(this.action);
                return;
        }
    }
}
