/*
 * Wraps one of two calls over two captured values as a Function1 that runs once its argument
 * arrives: kind 0 replays a tracked AppEvent for an SdkInterface onto the HealthCheckCollector
 * argument, and any other kind passes an IafFullscreenAdRepository, a SafeContinuation and the
 * BannerResultCallback argument to IafFullscreenAdRepository.resumeWithSuccess.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.collector;

import com.drabenex.xmediator.core.api.entities.AppEvent;
import com.drabenex.xmediator.core.utils.SafeContinuation;
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.collector.HealthCheckCollector;
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.SdkInterface;
import com.weldedor.android.xmediator.core.internal.BannerResultCallback;
import com.weldedor.android.xmediator.core.internal.IafFullscreenAdRepository;

import kotlin.jvm.functions.Function1;

// Shared lambda class: kind selects which call is made with the captured values.
public final class PendingHealthCheckFlowAction implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public PendingHealthCheckFlowAction(int i, Object obj, Object obj2) {
        kind = i;
        first = obj;
        second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0 :
                // The collector arrives as the argument rather than being captured, so one action
                // can be applied to whichever collector invokes it.
                return PendingHealthCheckCollector.replayEventTracked((SdkInterface) first, (AppEvent) second, (HealthCheckCollector) obj);
            default :
                return IafFullscreenAdRepository.resumeWithSuccess((IafFullscreenAdRepository) first, (SafeContinuation) second, (BannerResultCallback) obj);
        }
    }
}
