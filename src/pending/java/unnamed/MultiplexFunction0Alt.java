package unnamed;

import com.applovin.mediation.MaxError;
import com.unity3d.ads.core.data.datasource.AndroidStaticDeviceInfoDataSource;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;
import com.weldedor.android.xmediator.core.debuggingsuite.debug.DeveloperSettingsScreen;
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.presentation.ABGroupUI;
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.presentation.adapter.ABTestAdapter;
import com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.OneShakeDetector;
import com.weldedor.android.xmediator.core.internal.rc0;

import kotlin.jvm.functions.Function0;

/**
 * Another Function0 that dispatches on a stored type code: invoke casts the target to the class
 * its code expects and calls a fixed static helper. Codes 0 to 14 each have a branch, and every
 * other code takes the default branch. Codes 11 and the default build log text here instead of
 * calling out.
 */
public final class MultiplexFunction0Alt implements Function0 {
    public final int type;
    public final Object target;

    public MultiplexFunction0Alt(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The code is fixed at construction, so one instance always takes the same branch.
        switch (type) {
            case 0:
                return AndroidStaticDeviceInfoDataSource.c((AndroidStaticDeviceInfoDataSource) target);
            case 1:
                return HandleInvocationsFromAdViewer.L((HandleInvocationsFromAdViewer) target);
            case 2:
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.k.c((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.k) target);
            case 3:
                return DeveloperSettingsScreen.j((DeveloperSettingsScreen) target);
            case 4:
                return ABTestAdapter.ABTestViewHolder.a((ABGroupUI) target);
            case 5:
                return OneShakeDetector.b((OneShakeDetector) target);
            case 6:
                return com.weldedor.android.xmediator.core.internal.bs.a((com.weldedor.android.xmediator.core.internal.a90) target);
            case 7:
                return rc0.c((com.weldedor.android.xmediator.core.internal.d10) target);
            case 8:
                return com.weldedor.android.xmediator.core.internal.xa.a((com.weldedor.android.xmediator.core.internal.xa) target);
            case 9:
                return com.chartboost.sdk.impl.f6.c((com.chartboost.sdk.impl.f6) target);
            case 10:
                return com.chartboost.sdk.impl.l0.f((com.chartboost.sdk.impl.l0) target);
            case 11:
                // Concatenation turns a null waterfall into the text "Failed: null" instead of
                // throwing.
                return "Failed: " + ((MaxError) target).getWaterfall();
            case 12:
                return com.inmobi.media.mt.a((com.inmobi.media.au) target);
            case 13:
                return com.chartboost.sdk.impl.ni.c((LazyValue) target);
            case 14:
                return com.chartboost.sdk.impl.s1.k((com.chartboost.sdk.impl.s1) target);
            default:
                // Reached by every code above 14 and by any negative code; the target must then be
                // an AppLovinInitParams.
                return "Init ad units: " + ((AppLovinInitParams) target).initializationAdUnits;
        }
    }
}
