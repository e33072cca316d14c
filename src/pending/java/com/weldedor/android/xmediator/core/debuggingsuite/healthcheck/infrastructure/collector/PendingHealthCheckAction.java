/*
 * Packs one of two calls and its captured values into a Function1, with kind set by the
 * constructor used: the SdkInterface constructor sets kind 0, which replays an ad-closed event for
 * that interface, name and AdType onto the HealthCheckCollector argument through
 * PendingHealthCheckCollector.replayAdClosed, and the String constructor sets kind 1, which
 * forwards to v9.a.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.collector;

import com.chartboost.sdk.impl.v9;
import com.chartboost.sdk.impl.w9;
import com.chartboost.sdk.internal.Model.CBError;
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType;
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.collector.HealthCheckCollector;
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.SdkInterface;

import kotlin.jvm.functions.Function1;

// Shared lambda class: kind is set by the constructor used.
public final class PendingHealthCheckAction implements Function1 {
    public final int kind;
    /**
     * source and target are typed loosely so both constructors can share them; invoke casts them
     * back according to kind.
     */
    public final Enum source;
    public final String name;
    public final Object target;

    public PendingHealthCheckAction(SdkInterface sdkInterface, String str, AdType adType) {
        kind = 0;
        source = sdkInterface;
        name = str;
        target = adType;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0 :
                return PendingHealthCheckCollector.replayAdClosed((SdkInterface) source, name, (AdType) target, (HealthCheckCollector) obj);
            default :
                return v9.a(name, (CBError.Click) source, (v9) target, (w9) obj);
        }
    }

    /**
     * Sets kind 1, which invoke reaches through its default branch; the invoke argument is then
     * cast to w9.
     */
    public PendingHealthCheckAction(String str, CBError.Click clickVar, v9 receiver) {
        kind = 1;
        name = str;
        source = clickVar;
        target = receiver;
    }
}
