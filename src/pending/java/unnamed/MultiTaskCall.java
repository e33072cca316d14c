/*
 * Stores an argument and an opcode now, and makes one call with them later. The constructor keeps
 * both values, and invoke switches over seventeen numbered cases and a default. It casts the
 * payload to the type that branch expects and returns whatever that branch produces. Both fields
 * are final, so repeated invoke calls on one instance always take the same branch.
 */
package unnamed;

import android.app.Activity;

import com.appsflyer.internal.AFd1ySDK;
import com.drabenex.android.xmediator.unityproxy.dto.InAppPurchaseSummaryDto;
import com.drabenex.android.xmediator.unityproxy.dto.PurchaseEventDto;
import com.drabenex.android.xmediator.unityproxy.listeners.UnityLoadListener;
import com.unity3d.ads.core.data.model.AdObject;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;
import com.weldedor.android.xmediator.core.debuggingsuite.debug.DeveloperSettingsScreen;
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.collector.PendingHealthCheckCollector;
import com.weldedor.android.xmediator.core.internal.tg0;
import com.weldedor.android.xmediator.unityproxy.XMediatorAdsProxy;
import com.weldedor.android.xmediator.unityproxy.events.EventTrackerProxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/** Call a function with a single argument. */
public final class MultiTaskCall implements Function0 {
    /**
     * The opcode picks both the call and the type payload is cast to. A mismatched payload fails
     * with ClassCastException. Values above 16 or below 0 go to the last case.
     */
    public final int opcode;
    /**
     * This is declared as Object so one class can carry the argument for every branch. Its real
     * type is checked only when invoke casts it, not when the object is built.
     */
    public final Object payload;

    /**
     * The payload comes first and the opcode second.
     */
    public MultiTaskCall(Object payload, int opcode) {
        this.opcode = opcode;
        this.payload = payload;
    }

    /**
     * Function0.invoke returns Object, which lets the branches return unrelated types, such as
     * Unit from case 2 and a String from case 3, through one method.
     */
    @Override
    public final Object invoke() {
        // Most branches hand the payload to a static method and return its result unchanged. Only
        // cases 2 and 3 compute their result here.
        switch (this.opcode) {
            case 0:
                return EventTrackerProxy.a((PurchaseEventDto) this.payload);
            case 1:
                return HandleInvocationsFromAdViewer.S((AdObject) this.payload);
            case 2:
                // Fires onClicked with no arguments and returns Unit.
                UnityLoadListener unityListener = ((UnityListenerBridge.RewardedListenerAdapter) this.payload).unityListener;
                unityListener.onClicked();
                return Unit.INSTANCE;
            case 3:
                UriHolder receiver = (UriHolder) this.payload;
                // A negative index makes hashIndex + 1 non-positive, and the result is an empty
                // string. Otherwise everything after that index is returned. For example, index 3
                // in "abc#x" gives "x".
                int hashIndex = StringsKt.I(receiver.uri, '#', 0, 6);
                if (hashIndex + 1 > 0) {
                    // If the hash is the last character, the substring starts at the string's
                    // length and yields an empty string rather than failing. For example, "ab#"
                    // gives index 2, and substring(3) returns "".
                    String fragment = receiver.uri.substring(hashIndex + 1);
                    return fragment;
                } else {
                    return "";
                }
            case 4:
                return XMediatorAdsProxy.i((InAppPurchaseSummaryDto) this.payload);
            case 5:
                AFd1ySDK sdk = (AFd1ySDK) this.payload;
                return AFd1ySDK.y(sdk);
            case 6:
                return DeveloperSettingsScreen.d((Activity) this.payload);
            case 7:
                PendingHealthCheckCollector collector = (PendingHealthCheckCollector) this.payload;
                return PendingHealthCheckCollector.a(collector);
            case 8:
                com.weldedor.android.xmediator.core.internal.z0 adRequest =
                        (com.weldedor.android.xmediator.core.internal.z0) this.payload;
                return com.weldedor.android.xmediator.core.internal.b1.a(adRequest);
            case 9:
                return com.weldedor.android.xmediator.core.internal.im.a((Throwable) this.payload);
            case 10:
                com.weldedor.android.xmediator.core.internal.x40 adapterRequest =
                        (com.weldedor.android.xmediator.core.internal.x40) this.payload;
                return tg0.b(adapterRequest);
            case 11:
                return com.weldedor.android.xmediator.core.internal.ym0.b(
                        (com.weldedor.android.xmediator.core.internal.sm0) this.payload);
            case 12:
                // This payload is itself a Function0, so a deferred call can wrap another one. The
                // wrapped function is passed along as an argument, not invoked at this point.
                return com.inmobi.media.d.b((Function0) this.payload);
            case 13:
                return com.chartboost.sdk.impl.n1.a((com.chartboost.sdk.impl.n1) this.payload);
            case 14:
                return com.chartboost.sdk.impl.od.e((com.chartboost.sdk.impl.od) this.payload);
            case 15:
                return com.inmobi.media.r3.a((com.inmobi.media.r3) this.payload);
            case 16:
                return com.chartboost.sdk.impl.s1.l((com.chartboost.sdk.impl.s1) this.payload);
            default:
                // Adding a new numbered case takes an opcode away from this branch, so any value
                // that reaches the default today would then run the new case instead.
                return com.inmobi.media.xh0.o((com.inmobi.media.xh0) this.payload);
        }
    }
}
