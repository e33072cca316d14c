/*
 * Calls one of seven static methods, chosen by kind, when invoke runs, and returns that method's
 * result; payload is its single argument. Both fields are fixed at construction, so an instance
 * always makes the same call.
 */
package unnamed;

import android.content.pm.PackageManager;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.f$b;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;
import com.weldedor.android.xmediator.core.api.NativeAds;
import com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.PackageManagerServiceDefault;

import kotlin.jvm.functions.Function0;

public final class FunctionDispatcher implements Function0 {
    public final int kind;
    public final Object payload;

    /**
     * The payload must match the cast used for its kind, or invoke throws ClassCastException; for
     * example, kind 2 needs a String.
     */
    public FunctionDispatcher(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                return HandleInvocationsFromAdViewer.a0((HandleInvocationsFromAdViewer) payload);
            case 1:
                return f$b.a((AdRenderState) payload);
            case 2:
                return NativeAds.b((String) payload);
            case 3:
                return PackageManagerServiceDefault.a((PackageManager.NameNotFoundException) payload);
            case 4:
                return com.weldedor.android.xmediator.core.internal.fr.b((com.weldedor.android.xmediator.core.internal.fr) payload);
            case 5:
                return com.weldedor.android.xmediator.core.internal.pr.a((com.weldedor.android.xmediator.core.internal.pr) payload);
            // Any kind other than 0 through 5, including negative values, lands here and casts
            // payload to s5.
            default:
                return com.ironsource.s5.x((com.ironsource.s5) payload);
        }
    }
}
