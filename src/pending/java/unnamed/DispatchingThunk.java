package unnamed;

import com.appsflyer.internal.AFd1aSDK;
import com.chartboost.sdk.internal.clickthrough.EmbeddedBrowserActivity;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.A;
import com.unity3d.ads.core.data.datasource.AndroidAdQualityVersionDataSource;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;
import com.weldedor.android.xmediator.core.api.BannerAds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback that forwards to one static helper chosen by kind. Target is cast to the
 * type that branch expects, so a kind paired with the wrong target type fails with
 * ClassCastException.
 */
public final class DispatchingThunk implements Function0 {
    public final int kind;

    public final Object target;

    public DispatchingThunk(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int i = kind;
        Object t = target;
        switch (i) {
            case 0:
                return AndroidAdQualityVersionDataSource.c((AndroidAdQualityVersionDataSource) t);
            case 1:
                ((BannerAdContainer.BannerListenerAdapter) t).unityListener.onClicked();
                // The listener call yields nothing, so Unit is returned to meet the Function0
                // contract.
                return Unit.INSTANCE;
            case 2:
                return EmbeddedBrowserActivity.a((EmbeddedBrowserActivity) t);
            case 3:
                return HandleInvocationsFromAdViewer.R((HandleInvocationsFromAdViewer) t);
            case 4:
                return AFd1aSDK.a((AFd1aSDK) t);
            case 5:
                return A.c((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.e) t);
            case 6:
                return BannerAds.b((String) t);
            case 7:
                return com.weldedor.android.xmediator.core.internal.bc0.b((com.weldedor.android.xmediator.core.internal.bc0) t);
            case 8:
                return com.weldedor.android.xmediator.core.internal.gf0.b((Throwable) t);
            case 9:
                return com.weldedor.android.xmediator.core.internal.he0.a((com.weldedor.android.xmediator.core.internal.fc0) t);
            case 10:
                return com.weldedor.android.xmediator.core.internal.jj.a((Exception) t);
            case 11:
                return com.chartboost.sdk.impl.f4.a((com.chartboost.sdk.impl.f4) t);
            case 12:
                return com.chartboost.sdk.impl.l0.b((com.chartboost.sdk.impl.l0) t);
            case 13:
                return com.inmobi.media.lo.d((com.inmobi.media.lo) t);
            case 14:
                return com.ironsource.s5.x((com.ironsource.s5) t);
            // Every kind outside 0–14, negative values included, takes this branch.
            default:
                return com.inmobi.media.u90.j((com.inmobi.media.u90) t);
        }
    }
}
