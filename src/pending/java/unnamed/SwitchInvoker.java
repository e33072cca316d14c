/*
 * Deferred call with no arguments, whose stored target and kind choose among fourteen branches.
 * Most branches forward the target to a static helper that takes its type, while kinds 9, 10 and
 * 12 build log strings directly.
 */
package unnamed;

import com.applovin.mediation.MaxAd;
import com.appsflyer.internal.AFe1dSDK;
import com.drabenex.xmediator.core.api.Banner;
import com.drabenex.xmediator.core.api.entities.PurchaseEvent;

import kotlin.jvm.functions.Function0;

public final class SwitchInvoker implements Function0 {
    public final int kind;
    public final Object target;

    public SwitchInvoker(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        // The target's runtime type must match the kind, and a mismatch shows up only as a
        // ClassCastException when invoke runs.
        switch (kind) {
            case 0:
                return Banner.b((com.weldedor.android.xmediator.core.internal.po0) target);
            case 1:
                return AFe1dSDK.a((AFe1dSDK) target);
            case 2:
                return com.weldedor.android.xmediator.core.internal.cg.b((kotlin.time.b) target);
            case 3:
                return com.weldedor.android.xmediator.core.internal.om0.b((com.weldedor.android.xmediator.core.internal.om0) target);
            case 4:
                return com.weldedor.android.xmediator.core.internal.qp.a((PurchaseEvent) target);
            case 5:
                return com.weldedor.android.xmediator.core.internal.rw.a((com.weldedor.android.xmediator.core.internal.rw) target);
            case 6:
                return com.weldedor.android.xmediator.core.internal.tr.c((com.weldedor.android.xmediator.core.internal.tr) target);
            case 7:
                return com.weldedor.android.xmediator.core.internal.w6.c((com.weldedor.android.xmediator.core.internal.w6) target);
            case 8:
                return com.inmobi.media.d70.d((com.inmobi.media.d70) target);
            case 9:
                // Kind 9 puts "Load: " in front of the ad's waterfall, and string concatenation
                // renders a null waterfall as "null".
                return "Load: " + ((MaxAd) target).getWaterfall();
            case 10:
                AdLoadRequest request = (AdLoadRequest) target;
                // Starts the builder with "zoneId: " and hands it the request's zone id and the "
                // was added" suffix.
                return ImageDecoderAdapter.appendTwoStrings(new StringBuilder("zoneId: "), request.zone.zoneId, " was added");
            case 11:
                return com.inmobi.media.jx.h((com.inmobi.media.jx) target);
            case 12:
                // concat throws NullPointerException on a null zone id, unlike the + used in kind
                // 9.
                return "Early release of zoneId ".concat(((ZoneLease) target).zone.zoneId);
            default:
                // Kinds 13 and above, and negative kinds, go to this last helper.
                return com.inmobi.media.u90.o((com.inmobi.media.u90) target);
        }
    }
}
