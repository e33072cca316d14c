/*
 * Defers a call that takes two strings until invoke. Kind 0 passes them to Banner.a and any other
 * kind to BannerAdsProxy.b, always with first before second, and the result is returned unchanged.
 */
package unnamed;

import com.drabenex.xmediator.core.api.Banner;
import com.weldedor.android.xmediator.unityproxy.banner.BannerAdsProxy;

import kotlin.jvm.functions.Function0;

public final class BannerFunction implements Function0 {
    public final int kind;
    public final String first;
    public final String second;

    public BannerFunction(String str, String str2, int i) {
        this.kind = i;
        this.first = str;
        this.second = str2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Banner.a(this.first, this.second);
            default:
                return BannerAdsProxy.b(this.first, this.second);
        }
    }
}
