/*
 * A deferred factory that captures a context and a banner view and builds a BannerBridge from them
 * only when the Function0 is invoked.
 */
package unnamed;

import android.content.Context;

import com.hyprmx.android.sdk.banner.HyprMXBannerView;

import kotlin.jvm.functions.Function0;

public final class BannerAdFactory
extends FunctionBase
implements Function0 {
    public final Context context;
    public final HyprMXBannerView bannerView;

    public BannerAdFactory(Context context, HyprMXBannerView hyprMXBannerView) {
        super(0);
        this.context = context;
        this.bannerView = hyprMXBannerView;
    }

    @Override
    public final Object invoke() {
        // Each call returns a new bridge, so a caller that needs one instance must cache the
        // result.
        return new BannerBridge(this.context, this.bannerView);
    }
}
