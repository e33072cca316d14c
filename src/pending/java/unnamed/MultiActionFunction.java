/*
 * A zero-argument Kotlin function that runs one of seventeen branches on a stored payload, chosen
 * by kind. Most branches pass the payload to a static method of an ad SDK class and return its
 * result. Two fire a listener callback and return Unit, and two build strings. The payload's
 * runtime type must match the kind, because it is cast only inside invoke.
 */
package unnamed;

import com.applovin.sdk.AppLovinAd;
import com.chartboost.sdk.impl.uj;
import com.drabenex.xmediator.core.api.entities.ConsentInformation;
import com.drabenex.xmediator.core.api.entities.ShowError;
import com.ironsource.A;
import com.weldedor.android.xmediator.core.debuggingsuite.debug.DeveloperSettingsScreen;
import com.weldedor.android.xmediator.core.internal.rc0;
import com.weldedor.android.xmediator.core.internal.t60;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultiActionFunction implements Function0 {
    public final int kind;
    public final Object payload;

    /**
     * The listener argument is not stored; kind is fixed at 4, so invoke returns "Banner
     * adClosedFullscreen zoneId: " followed by the ad's zone id.
     */
    public MultiActionFunction(final BannerAdListener listener, final AppLovinAd payload) {
        this.kind = 4;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final Object payload = this.payload;
        switch (kind) {
            case 0: {
                return A.p((A)payload);
            }
            // Unit is returned because the function must yield a value even for a branch that only
            // has a side effect.
            case 1: {
                ((ShowEventSource.Holder)payload).listener.onShowed();
                return Unit.INSTANCE;
            }
            case 2: {
                ((ClickEventSource.Holder)payload).listener.onClicked();
                return Unit.INSTANCE;
            }
            case 3: {
                return com.inmobi.media.a1.c((com.inmobi.media.a1)payload);
            }
            case 4: {
                // e.g. a zone id of "z1" gives "Banner adClosedFullscreen zoneId: z1".
                return "Banner adClosedFullscreen zoneId: " + ((AppLovinAd)payload).getZoneId();
            }
            case 5: {
                return com.moloco.sdk.internal.ilrd.a_2.a((com.moloco.sdk.internal.ilrd.a_2)payload);
            }
            case 6: {
                return DeveloperSettingsScreen.e((DeveloperSettingsScreen)payload);
            }
            case 7: {
                return com.weldedor.android.xmediator.core.internal.ey.a((ConsentInformation)payload);
            }
            case 8: {
                return com.weldedor.android.xmediator.core.internal.lu.b((ShowError)payload);
            }
            case 9: {
                return rc0.b((com.weldedor.android.xmediator.core.internal.d10)payload);
            }
            case 10: {
                return t60.a((t60)payload);
            }
            case 11: {
                return com.weldedor.android.xmediator.core.internal.ul.a((com.weldedor.android.xmediator.core.internal.ul)payload);
            }
            case 12: {
                // e.g. a describe() result of "load" becomes "load - Disabling auto retry"; concat
                // throws NullPointerException if describe returns null.
                return ((RetryContext)payload).describe().concat(" - Disabling auto retry");
            }
            case 13: {
                return com.chartboost.sdk.impl.od.m((com.chartboost.sdk.impl.od)payload);
            }
            case 14: {
                return com.chartboost.sdk.impl.s1.d((com.chartboost.sdk.impl.s1)payload);
            }
            case 15: {
                return uj.b((com.chartboost.sdk.impl.bl)payload);
            }
            // Covers 16 and any other unlisted kind, including negative values.
            default: {
                return com.chartboost.sdk.impl.y5.a((com.chartboost.sdk.impl.y5)payload);
            }
        }
    }

    /**
     * General constructor: any int is accepted, and values outside 0 to 15 reach the default
     * branch.
     */
    public MultiActionFunction(final Object payload, final int kind) {
        this.kind = kind;
        this.payload = payload;
    }
}
