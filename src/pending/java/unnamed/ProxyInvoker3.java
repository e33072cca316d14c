/*
 * A zero-argument Kotlin function that holds an int, an object and a kind; invoking it passes the
 * int and the object to one of three static calls chosen by the kind.
 */
package unnamed;

import com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.view.ABTestActivity;
import com.weldedor.android.xmediator.unityproxy.banner.BannerAdsProxy;

import kotlin.jvm.functions.Function0;

public final class ProxyInvoker3 implements Function0 {
    public final int kind;
    public final int intArg;
    public final Object objArg;

    /**
     * The parameter order is object, int, kind; any kind other than 0 or 1 selects the activity
     * call.
     */
    public ProxyInvoker3(Object obj, int i, int i2) {
        this.kind = i2;
        this.objArg = obj;
        this.intArg = i;
    }

    /**
     * Fixes the kind at 1, so this form always reaches the i7 call.
     */
    public ProxyInvoker3(int i, String str) {
        this.kind = 1;
        this.intArg = i;
        this.objArg = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0 and 1 expect the object to be a String; the default branch expects an
        // ABTestActivity.
        switch (this.kind) {
            case 0:
                return BannerAdsProxy.i(this.intArg, (String) this.objArg);
            case 1:
                return com.weldedor.android.xmediator.core.internal.i7.b(this.intArg, (String) this.objArg);
            default:
                return ABTestActivity.a((ABTestActivity) this.objArg, this.intArg);
        }
    }
}
