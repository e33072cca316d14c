/*
 * Wraps a banner, a loader, its adapter, a view and a timestamp so that Banner.a can be called
 * later through the Kotlin Function0 interface. invoke forwards the five captured values unchanged
 * and returns whatever Banner.a returns, so each call repeats the same call with the same inputs.
 */
package unnamed;

import android.view.View;

import com.drabenex.xmediator.core.api.Banner;
import com.drabenex.xmediator.core.domain.banner.BannerAdapter;

import kotlin.jvm.functions.Function0;

public final class BannerShowCallable
implements Function0 {
    public final Banner banner;
    public final com.weldedor.android.xmediator.core.internal.d10 adLoader;
    public final BannerAdapter adapter;
    public final View view;
    public final long timestamp;

    public BannerShowCallable(Banner banner, com.weldedor.android.xmediator.core.internal.d10 adLoader, BannerAdapter bannerAdapter, View view, long timestamp) {
        this.banner = banner;
        this.adLoader = adLoader;
        this.adapter = bannerAdapter;
        this.view = view;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke() {
        return Banner.a(this.banner, this.adLoader, this.adapter, this.view, this.timestamp);
    }
}
