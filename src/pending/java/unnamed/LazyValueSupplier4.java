/*
 * Kotlin Function0 that produces a value lazily by switching on kind. Each case casts the captured
 * target to the type it expects, then calls one static helper or builds a log string. Kind 0
 * reaches Banner.d, kinds 1 to 14 each have their own case, and any other value takes the u90.e
 * branch. A target whose type does not match its kind throws ClassCastException only when invoke
 * runs, not at construction.
 */
package unnamed;

import com.appsflyer.internal.AFc1iSDK;
import com.drabenex.xmediator.core.api.Banner;
import com.drabenex.xmediator.core.api.entities.AppEvent;
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError;
import com.drabenex.xmediator.mediation.applovin.XMediatorMaxPostbidMediationNetwork;
import com.unity3d.ads.adplayer.FullScreenWebViewDisplay;
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.repository.InMemoryHealthCheckRepository;
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.adsimulation.creative.fullscreen.AdSimulationFullscreenAdapter;
import com.weldedor.android.xmediator.core.debuggingsuite.memory.view.MemoryInspectorScreen;
import com.weldedor.android.xmediator.core.domain.context.TopActivitiesLifecycleCallbacks;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

public final class LazyValueSupplier4
implements Function0 {
    /**
     * Fixed at construction; it must match the runtime type of target for the chosen case.
     */
    public final int kind;
    public final Object target;

    public LazyValueSupplier4(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Any kind not listed, including negatives and values above 14, lands here.
            default: {
                return com.inmobi.media.u90.e((com.inmobi.media.u90)this.target);
            }
            case 14: {
                // Target must be a String prefix, so "X" gives "X - AppLovinFullscreenActivity
                // resumed, trying to inject".
                return ((String)this.target).concat(" - AppLovinFullscreenActivity resumed, trying to inject");
            }
            case 13: {
                // Appends " onAdClicked" to the adapter's describe() text.
                return ((AppLovinInterstitialAdapter)this.target).describe().concat(" onAdClicked");
            }
            case 12: {
                return com.weldedor.android.xmediator.core.internal.ja0.a(this.target);
            }
            case 11: {
                return com.weldedor.android.xmediator.core.internal.g9.a((AdapterLoadError)this.target);
            }
            case 10: {
                return com.weldedor.android.xmediator.core.internal.e60.a((com.weldedor.android.xmediator.core.internal.e60)this.target);
            }
            case 9: {
                return TopActivitiesLifecycleCallbacks.a((MutableInt)this.target);
            }
            case 8: {
                return MemoryInspectorScreen.a((MemoryInspectorScreen)this.target);
            }
            case 7: {
                return AdSimulationFullscreenAdapter.c((AdSimulationFullscreenAdapter)this.target);
            }
            case 6: {
                return InMemoryHealthCheckRepository.a((LinkedHashMap)this.target);
            }
            case 5: {
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.k.a((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.k)this.target);
            }
            case 4: {
                return com.moloco.sdk.internal.b.a((com.moloco.sdk.internal.b)this.target);
            }
            case 3: {
                return AFc1iSDK.a((AFc1iSDK)this.target);
            }
            case 2: {
                AppEvent appEvent = (AppEvent)this.target;
                WeakReference contextReference = XMediatorMaxPostbidMediationNetwork.a;
                // An event named purchase gives a message ending in "for event: purchase".
                return "Skipping app event tracking because no context is available for event: " + appEvent.getName();
            }
            case 1: {
                return FullScreenWebViewDisplay.h((FullScreenWebViewDisplay)this.target);
            }
            // Case 0 has no body, so control leaves the switch and reaches Banner.d.
            case 0: 
        }
        return Banner.d((Banner)this.target);
    }
}
