/*
 * Defers one of several calls so it can be run later as a no-argument function: the constructor
 * stores an argument and a numeric kind, and invoke casts the argument and dispatches on that
 * kind.
 */
package unnamed;

import android.content.Context;

import com.applovin.sdk.AppLovinAd;
import com.drabenex.xmediator.core.api.entities.InitSettings;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;
import com.weldedor.android.xmediator.core.api.XMediatorAds;

import kotlin.jvm.functions.Function0;

/**
 * Each kind expects a specific argument type, so a mismatched pair fails with a ClassCastException
 * when invoke runs.
 */
public final class ActionDispatcher implements Function0 {

    public final int kind;
    public final Object arg;

    public ActionDispatcher(Object arg, int kind) {
        super();
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public Object invoke() {
        // kind selects which deferred call runs with arg
        switch (kind) {
            case 0: return HandleInvocationsFromAdViewer.I((HandleInvocationsFromAdViewer) arg);
            case 1: return com.moloco.sdk.internal.publisher.nativead.model.d.a((com.moloco.sdk.internal.publisher.nativead.model.d) arg);
            case 2: return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.a.a_2.a((Context) arg);
            case 3: return XMediatorAds.a((InitSettings) arg);
            case 4: return com.weldedor.android.xmediator.core.internal.yb0.a((Exception) arg);
            // Only kind 5 builds a result locally: a log message with the ad's zone id.
            case 5: return "adReceived zoneId: " + ((AppLovinAd) arg).getZoneId();
            // Every kind outside 0 to 5 lands here.
            default: return com.chartboost.sdk.impl.i2.c((com.chartboost.sdk.impl.i2) arg);
        }
    }
}
