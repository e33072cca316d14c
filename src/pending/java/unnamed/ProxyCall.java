/*
 * Defers one of five static calls that each take the same stored string. The constructor fixes
 * which call to make through an integer selector, and invoke runs that call and returns its
 * result.
 */
package unnamed;

import com.drabenex.xmediator.core.api.Native;
import com.weldedor.android.xmediator.core.api.NativeAds;
import com.weldedor.android.xmediator.core.internal.rc0;
import com.weldedor.android.xmediator.unityproxy.banner.BannerAdsProxy;

import kotlin.jvm.functions.Function0;

public final class ProxyCall implements Function0 {
    /**
     * The selector is set once in the constructor, so a given instance always makes the same call.
     */
    public final /* synthetic */ int switching_field;
    public final /* synthetic */ String value$delegate;

    public /* synthetic */ ProxyCall(String str, int i) {
        this.switching_field = i;
        this.value$delegate = str;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 to 3 pick fixed calls; any other value, negatives included, falls through to
        // rc0.a.
        switch (this.switching_field) {
            case 0:
                return BannerAdsProxy.a((String) this.value$delegate);
            case 1:
                return Native.a((String) this.value$delegate);
            case 2:
                return NativeAds.d((String) this.value$delegate);
            case 3:
                return com.weldedor.android.xmediator.core.internal.qd.a((String) this.value$delegate);
            default:
                return rc0.a((String) this.value$delegate);
        }
    }
}
