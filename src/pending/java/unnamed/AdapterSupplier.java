/*
 * Function0 that picks one of five static calls by kind, passes each the stored string, and
 * returns that call's result.
 */
package unnamed;

import com.weldedor.android.xmediator.core.api.RewardedAds;
import com.weldedor.android.xmediator.unityproxy.XMediatorAdsProxy;

import kotlin.jvm.functions.Function0;

public final class AdapterSupplier implements Function0 {
    public final int kind;
    public final String value;

    /**
     * The string comes first and kind second, the reverse of field order.
     */
    public AdapterSupplier(String str, int kind) {
        this.kind = kind;
        this.value = str;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        String value = this.value;
        // Kinds 0 to 3 select specific calls; any other value, negative ones included, falls
        // through to the default call.
        switch (kind) {
            case 0: {
                return XMediatorAdsProxy.p(value);
            }
            case 1: {
                return RewardedAds.b(value);
            }
            case 2: {
                return com.weldedor.android.xmediator.core.internal.kk.a(value);
            }
            case 3: {
                return com.weldedor.android.xmediator.core.internal.lz.a(value);
            }
            default: {
                return com.inmobi.media.k30.b(value);
            }
        }
    }
}
