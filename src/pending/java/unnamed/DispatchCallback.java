/*
 * Binds two objects at construction and forwards the single call argument with them to one of two
 * static targets. Kind 0 goes to AppsFlyerRpcHandler.b with a LogEventRequest and
 * AppsFlyerRequestListener; every other kind goes to P$b.a. The target's return value is passed
 * back unchanged.
 */
package unnamed;

import com.appsflyer.pluginbridge.handler.AppsFlyerRpcHandler;
import com.appsflyer.pluginbridge.model.LogEventRequest;
import com.appsflyer.share.attribution.AppsFlyerRequestListener;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.P;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.P$b;

import kotlin.jvm.functions.Function1;

public final class DispatchCallback implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object input) {
        // The casts below depend on kind: first, second and input must hold the types that branch
        // expects, or a ClassCastException is thrown before the target runs.
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                return AppsFlyerRpcHandler.b((AppsFlyerRpcHandler) first, (LogEventRequest) second, (AppsFlyerRequestListener) input);
            default:
                return P$b.a((P) first, (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.x) second,
                        (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b) input);
        }
    }
}
