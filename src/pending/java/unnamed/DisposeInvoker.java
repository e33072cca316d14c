/*
 * Implements Function0 once, selecting behavior by the kind given with the target. invoke switches
 * on kind, casts the target to the type that branch expects, and returns the result of the
 * matching call. Kinds 0 to 17 are explicit, and any other value falls to the final branch. A
 * target of the wrong type for its kind throws ClassCastException only when invoke runs.
 */
package unnamed;

import com.appsflyer.pluginbridge.handler.AppsFlyerRpcHandler;
import com.drabenex.xmediator.core.api.entities.PurchaseEvent;
import com.moloco.sdk.internal.publisher.w$g;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;
import com.unity3d.ads.core.domain.adquality.AndroidInitializeAdQuality;
import com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.DebuggingSuiteRepositoryDefault;
import com.weldedor.android.xmediator.core.internal.fr;

import kotlin.jvm.functions.Function0;

public final class DisposeInvoker implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * The target is passed first and the kind second.
     */
    public DisposeInvoker(Object o, int i) {
        kind = i;
        target = o;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // For kind 0 the target must be a Throwable; kind 8 below narrows further to
                // Exception.
                return AndroidInitializeAdQuality.a((Throwable) target);
            case 1:
                return AppsFlyerRpcHandler.h((AppsFlyerRpcHandler) target);
            case 2:
                return HandleInvocationsFromAdViewer.V((HandleInvocationsFromAdViewer) target);
            case 3:
                return w$g.c((com.moloco.sdk.internal.publisher.w) target);
            case 4:
                return DebuggingSuiteRepositoryDefault.a((DebuggingSuiteRepositoryDefault) target);
            case 5:
                return com.weldedor.android.xmediator.core.internal.bn.a((PurchaseEvent) target);
            case 6:
                return fr.f((fr) target);
            case 7:
                return com.weldedor.android.xmediator.core.internal.gl.a((com.weldedor.android.xmediator.core.internal.x9) target);
            case 8:
                return com.weldedor.android.xmediator.core.internal.he0.b((Exception) target);
            case 9:
                return com.weldedor.android.xmediator.core.internal.mk0.d((com.weldedor.android.xmediator.core.internal.mk0) target);
            case 10:
                return com.weldedor.android.xmediator.core.internal.pr.c((com.weldedor.android.xmediator.core.internal.pr) target);
            case 11:
                return com.weldedor.android.xmediator.core.internal.sa0.a((com.weldedor.android.xmediator.core.internal.x40) target);
            case 12:
                return com.chartboost.sdk.impl.f6.i((com.chartboost.sdk.impl.f6) target);
            case 13:
                // Returns whatever the adapter's logMessage returns for the text "Destroy".
                return ((AppLovinNativeAdapter) target).logMessage("Destroy");
            case 14:
                return com.chartboost.sdk.impl.kf.a((com.chartboost.sdk.impl.m1) target);
            case 15:
                return com.chartboost.sdk.impl.l0.e((com.chartboost.sdk.impl.l0) target);
            case 16:
                return com.inmobi.media.me.a((com.inmobi.media.au) target);
            case 17:
                // Appends " onAdCollapsed" to the holder's describe text, so a description "Bar"
                // yields "Bar onAdCollapsed".
                return ((AdapterAdHolder) target).describe().concat(" onAdCollapsed");
            // Every kind outside 0 to 17 reaches this branch.
            default:
                return com.chartboost.sdk.impl.w0.d((com.chartboost.sdk.impl.w0) target);
        }
    }
}
