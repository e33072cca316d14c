package unnamed;

import android.content.Context;

import com.chartboost.sdk.internal.clickthrough.EmbeddedBrowserActivity;
import com.drabenex.android.xmediator.unityproxy.dto.UserPropertiesDto;
import com.drabenex.android.xmediator.unityproxy.initialize.XMediatorSdkProxy;
import com.drabenex.xmediator.core.api.UserPropertiesService;
import com.drabenex.xmediator.core.api.entities.InAppPurchaseSummary;
import com.unity3d.ads.core.data.datasource.AndroidAdQualityVersionDataSource;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;
import com.weldedor.android.xmediator.core.fullscreen.AutoLoadingFullscreen;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One Function0 class serves many lambdas: switching_field picks the body to run, and argument is
 * the one captured value that body casts to its own type.
 */
public final class SwitchedFunction02 implements Function0 {
    public final int switching_field;
    public final Object argument;

    /**
     * The case number and the runtime type of obj must agree, or invoke throws ClassCastException.
     */
    public SwitchedFunction02(Object obj, int i) {
        this.switching_field = i;
        this.argument = obj;
    }

    @Override
    public final Object invoke() {
        // Any value above 16, and any negative value, falls through to the default case.
        switch (this.switching_field) {
            case 0:
                return AndroidAdQualityVersionDataSource.d((NoSuchMethodError) this.argument);
            case 1:
                ((BannerAdContainer.BannerListenerAdapter) this.argument).unityListener.onDismissed();
                return Unit.INSTANCE;
            case 2:
                return EmbeddedBrowserActivity.c((EmbeddedBrowserActivity) this.argument);
            case 3:
                return HandleInvocationsFromAdViewer.x((HandleInvocationsFromAdViewer) this.argument);
            case 4:
                return UserPropertiesService.a((InAppPurchaseSummary) this.argument);
            case 5:
                return XMediatorSdkProxy.k((UserPropertiesDto) this.argument);
            case 6:
                return com.moloco.sdk.internal.publisher.nativead.parser.c.a((Context) this.argument);
            case 7:
                return AutoLoadingFullscreen.b((AutoLoadingFullscreen) this.argument);
            case 8:
                return com.weldedor.android.xmediator.core.internal.bc0.a((com.weldedor.android.xmediator.core.internal.bc0) this.argument);
            case 9:
                return com.weldedor.android.xmediator.core.internal.gf0.a((Throwable) this.argument);
            case 10:
                return com.weldedor.android.xmediator.core.internal.jj.a((com.weldedor.android.xmediator.core.internal.og0) this.argument);
            case 11:
                return com.weldedor.android.xmediator.core.internal.l3.a((com.weldedor.android.xmediator.core.internal.l0) this.argument);
            case 12:
                return com.weldedor.android.xmediator.core.internal.pr.e((com.weldedor.android.xmediator.core.internal.pr) this.argument);
            case 13:
                // Case 13 is the only body built inline; string concatenation renders a null set
                // as "null".
                return "disabling adapters: " + (Set) this.argument;
            case 14:
                return com.inmobi.media.p90.a((com.inmobi.media.au) this.argument);
            case 15:
                return com.ironsource.s5.n((com.ironsource.s5) this.argument);
            case 16:
                return com.inmobi.media.u90.i((com.inmobi.media.u90) this.argument);
            default:
                return com.inmobi.media.zt.d((com.inmobi.media.zt) this.argument);
        }
    }
}
