/*
 * Computes a value, mostly a log message, only when invoked as a Kotlin zero-argument function.
 * The kind given at construction picks the form, and target is cast to whatever that form needs.
 */
package unnamed;

import com.drabenex.xmediator.core.api.Banner;
import com.unity3d.ads.core.domain.adquality.AndroidInitializeAdQuality;
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.report.view.IntegrationReportActivity;
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.model.InitializationStatus;

import kotlin.jvm.functions.Function0;

public final class DeferredValue implements Function0 {
    public final int kind;
    public final Object target;

    public DeferredValue(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The target must have the type its kind expects; a mismatch fails with
                // ClassCastException only when invoke runs, not at construction.
                return AndroidInitializeAdQuality.a((Throwable) this.target);
            case 1:
                return Banner.c((Banner) this.target);
            case 2:
                return IntegrationReportActivity.b((InitializationStatus) this.target);
            case 3:
                // The zone id sits between the two fixed parts, after "ShowFailed zoneId: " and
                // before " NO_LONGER_AVAILABLE".
                return BuilderText.appendAndBuild(new StringBuilder("ShowFailed zoneId: "), ((ZoneAd) this.target).zone.zoneId, " NO_LONGER_AVAILABLE");
            case 4:
                // A null log tag would throw here, since concat is called on it.
                return ((RefreshController) this.target).logTag().concat(" - start autorefresh");
            case 5:
                return com.chartboost.sdk.impl.s1.m((com.chartboost.sdk.impl.s1) this.target);
            default:
                return TextUtil.concat("MaxPreloadedAd: Instance Key: ", (String) this.target, " added in use");
        }
    }
}
