/*
 * Watches HTTP calls and reports their transport failures to the GlobalCircuitBreaker. A failure
 * is reported only when the global circuit breaker toggle is on and WaterfallRouteFilter accepts
 * the request; all other failures are dropped silently.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.XMediatorToggles;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.EventListener;

public final class CircuitBreakerCallListener extends EventListener {
    public final GlobalCircuitBreaker circuitBreaker;

    public CircuitBreakerCallListener(GlobalCircuitBreaker circuitBreaker) {
        this.circuitBreaker = circuitBreaker;
    }

    @Override
    public final void callFailed(Call call, IOException iOException) {
        if (XMediatorToggles.INSTANCE.isGlobalCircuitBreakerEnabled()
                && WaterfallRouteFilter.isWaterfallRequest(call.request().url())) {
            // The key passed with the IOException is the request URL's host followed directly by
            // its encoded path, with no separator.
            this.circuitBreaker.recordTransportFailure(iOException, call.request().url().host() + call.request().url().encodedPath());
        }
    }
}
