/*
 * Implements Function0 once for many call sites. The constructor stores a target and an integer
 * kind, and invoke switches on kind to cast the target and return either a static call's result or
 * a built log string. Kinds 0 to 14 have their own branches, and every other value reaches the
 * Context branch. The target's type must match its kind, because a mismatch throws
 * ClassCastException only when invoke runs.
 */
package unnamed;

import android.content.Context;
import android.util.SparseArray;

import com.drabenex.xmediator.core.api.Native;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;
import com.weldedor.android.xmediator.core.internal.fr;
import com.weldedor.android.xmediator.core.internal.r70;
import com.weldedor.android.xmediator.core.internal.vh0;

import io.bidmachine.iab.mraid.MraidActivity;

import java.net.UnknownHostException;

import kotlin.jvm.functions.Function0;

public final class DelegatingInvoker3 implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * The target is passed first and the kind second, matching the other kind-switched adapters.
     */
    public DelegatingInvoker3(Object o, int i) {
        kind = i;
        target = o;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                return HandleInvocationsFromAdViewer.a0((HandleInvocationsFromAdViewer) target);
            case 1:
                {
                    // For kind 1 the target is the Throwable to report.
                    Throwable e = (Throwable) target;
                    SparseArray sparseArray = MraidActivity.f;
                    // The throwable's toString goes into the text, for example "Exception during
                    // showing MraidActivity: java.lang.IllegalStateException: x".
                    return "Exception during showing MraidActivity: " + e;
                }
            case 2:
                return Native.b((Native) target);
            case 3:
                return com.drabenex.xmediator.core.domain.cmp.a_2.b((com.weldedor.android.xmediator.core.internal.wb) target);
            case 4:
                return com.chartboost.sdk.impl.a8.a((com.chartboost.sdk.impl.x7) target);
            case 5:
                return fr.g((fr) target);
            case 6:
                return com.weldedor.android.xmediator.core.internal.gn.a((vh0) target);
            case 7:
                return com.weldedor.android.xmediator.core.internal.mk0.e((com.weldedor.android.xmediator.core.internal.mk0) target);
            case 8:
                return com.weldedor.android.xmediator.core.internal.pr.d((com.weldedor.android.xmediator.core.internal.pr) target);
            case 9:
                return r70.a((UnknownHostException) target);
            case 10:
                return com.weldedor.android.xmediator.core.internal.yr.a((com.weldedor.android.xmediator.core.internal.yr) target);
            case 11:
                return com.chartboost.sdk.impl.f6.j((com.chartboost.sdk.impl.f6) target);
            case 12:
                // For kind 12 the target is a String name, passed between the two fixed pieces of
                // text.
                return StringFormatter2.concat("Could not block ", (String) target, ": INITIALIZED/status guard fields not found");
            case 13:
                // Appends " onAdDisplayed" to the adapter's describe text, so a description "Foo"
                // yields "Foo onAdDisplayed".
                return ((AppOpenAdAdapter) target).describe().concat(" onAdDisplayed");
            case 14:
                return com.chartboost.sdk.impl.s1.a((com.chartboost.sdk.impl.s1) target);
            // Any kind outside 0 to 14, including negative values, lands here, which requires the
            // target to be a Context.
            default:
                return com.inmobi.media.x.a((Context) target);
        }
    }
}
