/*
 * Watches HTTP calls and reports their failures to a CallFailureListener. A failure is reported
 * only when the global circuit breaker toggle is on and WaterfallRouteFilter accepts the request;
 * all other failures are dropped silently.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.XMediatorToggles;

import java.io.IOException;

import unnamed.Call;
import unnamed.EventListener;

public final class CircuitBreakerCallListener extends EventListener {
    public final CallFailureListener listener;

    public CircuitBreakerCallListener(CallFailureListener callFailureListener) {
        this.listener = callFailureListener;
    }

    @Override
    public final void callFailed(Call call, IOException iOException) {
        if (XMediatorToggles.INSTANCE.isGlobalCircuitBreakerEnabled$com_weldedor_android_xmediator_core()
                && WaterfallRouteFilter.isWaterfallRequest(call.request().a)) {
            // The key passed with the IOException is d followed directly by b() of the request's
            // a, with no separator.
            this.listener.onCallFailed(iOException, call.request().a.d + call.request().a.b());
        }
    }
}
