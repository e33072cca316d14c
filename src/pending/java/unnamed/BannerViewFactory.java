/*
 * Lazy supplier that, on each invoke, wraps the stored HyprMX banner view in a new BannerHolder2,
 * so repeated calls give distinct holders over the same view.
 */
package unnamed;

import com.hyprmx.android.sdk.banner.HyprMXBannerView;

import kotlin.jvm.functions.Function0;

public final class BannerViewFactory extends LambdaBase implements Function0 {
    public final HyprMXBannerView bannerView;

    public BannerViewFactory(final HyprMXBannerView bannerView) {
        super(0);
        this.bannerView = bannerView;
    }

    @Override
    public final Object invoke() {
        return new BannerHolder2(this.bannerView);
    }
}
