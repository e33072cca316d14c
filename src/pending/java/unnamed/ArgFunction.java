/*
 * A zero-argument Kotlin function that bundles one target object with an integer kind. Invoking it
 * casts the target to the type that kind expects, forwards it to one static method and returns
 * that method's result. Kinds 0 to 11 each map to a fixed call, and any other value reaches the
 * final default branch. The kind and the target's runtime type must agree, because each branch
 * casts without checking, and a mismatch throws ClassCastException when invoke runs rather than at
 * construction.
 */
package unnamed;

import androidx.compose.runtime.State;

import com.appsflyer.internal.AFd1aSDK;
import com.chartboost.sdk.internal.clickthrough.EmbeddedBrowserActivity;
import com.drabenex.xmediator.core.api.entities.AppEvent;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.D$a;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.adsimulation.creative.inline.AdSimulationBannerAdapter;

import kotlin.jvm.functions.Function0;

public final class ArgFunction implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * The argument order is target then kind, the reverse of the field order, and nothing here
     * checks that the two match.
     */
    public ArgFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The target is cast only inside the chosen branch, so a null target passes the cast and
        // the callee receives null.
        switch (this.kind) {
            case 0:
                return EmbeddedBrowserActivity.b((EmbeddedBrowserActivity) this.target);
            case 1:
                return HandleInvocationsFromAdViewer.O((HandleInvocationsFromAdViewer) this.target);
            case 2:
                return AFd1aSDK.b((AFd1aSDK) this.target);
            case 3:
                return D$a.a((State) this.target);
            case 4:
                return AdSimulationBannerAdapter.c((AdSimulationBannerAdapter) this.target);
            case 5:
                return com.weldedor.android.xmediator.core.internal.bc0.c((com.weldedor.android.xmediator.core.internal.bc0) this.target);
            case 6:
                return com.weldedor.android.xmediator.core.internal.he0.b((com.weldedor.android.xmediator.core.internal.fc0) this.target);
            case 7:
                return com.weldedor.android.xmediator.core.internal.jl.a((AppEvent) this.target);
            case 8:
                return com.weldedor.android.xmediator.core.internal.mi.b((Exception) this.target);
            case 9:
                return com.chartboost.sdk.impl.l0.h((com.chartboost.sdk.impl.l0) this.target);
            case 10:
                return com.chartboost.sdk.impl.s1.p((com.chartboost.sdk.impl.s1) this.target);
            case 11:
                return com.ironsource.s5.o((com.ironsource.s5) this.target);
            // Kinds 12 and above, and negative kinds, all land here.
            default:
                return com.inmobi.media.u90.k((com.inmobi.media.u90) this.target);
        }
    }
}
