/*
 * Deferred call whose kind code chooses one of twelve delegates; each delegate casts the single
 * stored target to the type it takes and returns its result.
 */
package unnamed;

import android.content.pm.PackageManager;

import com.drabenex.xmediator.core.domain.adquality.domain.entities.AdQualityServiceConfiguration;
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterShowError;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.g$b;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;
import com.weldedor.android.xmediator.core.api.InterstitialAds;
import com.weldedor.android.xmediator.unityproxy.banner.BannerAdsProxy;
import com.weldedor.android.xmediator.unityproxy.banner.UnityBannerAdsListener;

import kotlin.jvm.functions.Function0;

public final class ProxyInvoker2 implements Function0 {
    public final int kind;
    public final Object target;

    public ProxyInvoker2(final Object obj, final int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        // Kinds 0 through 10 map one to one onto the cases; any other value, negative ones
        // included, falls to the w0 branch, so the target must then be a w0 or the cast throws
        // ClassCastException.
        switch (i) {
            // Each case relies on the creator having stored a target of exactly the cast type for
            // that kind.
            case 0:
                return BannerAdsProxy.c((UnityBannerAdsListener) obj);
            case 1:
                return HandleInvocationsFromAdViewer.P((HandleInvocationsFromAdViewer) obj);
            case 2:
                return g$b.b((Ref) obj);
            case 3:
                return InterstitialAds.d((String) obj);
            case 4:
                return com.weldedor.android.xmediator.core.internal.ev.b((AdapterShowError) obj);
            case 5:
                return com.weldedor.android.xmediator.core.internal.q1.a((AdQualityServiceConfiguration) obj);
            case 6:
                return com.weldedor.android.xmediator.core.internal.x5.a((PackageManager.NameNotFoundException) obj);
            case 7:
                return com.chartboost.sdk.impl.f6.b((com.chartboost.sdk.impl.f6) obj);
            case 8:
                // This is the one branch that builds text itself: the adapter's describe result
                // followed by a space and onAdClicked.
                return ((AppOpenAdAdapter) obj).describe().concat(" onAdClicked");
            case 9:
                return com.chartboost.sdk.impl.pf.a((com.chartboost.sdk.impl.pf) obj);
            case 10:
                return com.inmobi.media.st.b((com.inmobi.media.st) obj);
            default:
                return com.chartboost.sdk.impl.w0.a((com.chartboost.sdk.impl.w0) obj);
        }
    }
}
