/*
 * Deferred two-argument call: invoke chooses one of five actions by the kind given at
 * construction. It casts first and last to the types that action expects. Nothing runs before
 * invoke, and any kind other than 0 to 3 reaches the default branch.
 */
package unnamed;

import com.inmobi.media.rh0;
import com.unity3d.ads.core.data.model.AdObject;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;

import kotlin.jvm.functions.Function0;

import org.xmlpull.v1.XmlPullParser;

// Utility class used to dispatch a method call only lazily when necessary to lazily evaluate function arguments
public final class DispatchingFunction0 implements Function0 {
    /**
     * Branch selector for invoke. Only values 0 to 3 have their own case.
     */
    public final int kind;
    /**
     * First of the two params.
     */
    public final Object first;

    /**
     * Last of the two params.
     */
    public final Object last;

    public DispatchingFunction0(int kind, Object first, Object last) {
        this.kind = kind;
        this.first = first;
        this.last = last;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                HandleInvocationsFromAdViewer viewer = (HandleInvocationsFromAdViewer) this.first;
                // Case 0 passes last before first, the reverse of the order the other cases use.
                return HandleInvocationsFromAdViewer.K((AdObject) this.last, viewer);
            }
            case 1:
                return com.drabenex.xmediator.core.domain.mediation.a_2.c((String) this.first, (Exception) this.last);
            case 2:
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.e.a(
                        (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.e) this.first,
                        (Function0) this.last);
            case 3:
                return com.weldedor.android.xmediator.core.internal.n0.a(
                        (com.weldedor.android.xmediator.core.internal.n0) this.first,
                        (com.weldedor.android.xmediator.core.internal.l0) this.last);
            default:
                // The default casts first to XmlPullParser, so an argument of any other type fails
                // with ClassCastException here.
                return rh0.f((XmlPullParser) this.first, (rh0) this.last);
        }
    }
}
