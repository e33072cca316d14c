/*
 * Holds static helpers for filler logging and for building a network-aware retry gate for an ad
 * format.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;

import unnamed.SwitchFunctionAdapter;

public abstract class AdEventHelper {
    public static final Unit logMessage(AdFormat channel, String message) {
        message.getClass();
        // The message is passed as a lambda so the logger can build it lazily; the tag is the
        // channel's string form followed by "(filler)".
        LazyLogger.debug(channel + "(filler)", () -> fillerMessage(message));
        return Unit.INSTANCE;
    }

    public static final NetworkAwareRetryGate createRequest(CoroutineDispatchers scope, AdFormat channel, ConnectivityGate dispatcher) {
        // Each call builds a new gate with its own fresh ForegroundMonitor; nothing is shared
        // between returned gates.
        return new NetworkAwareRetryGate(new ForegroundMonitor(), scope, dispatcher, new SwitchFunctionAdapter(channel, 1));
    }

    public static final String fillerMessage(String message) {
        return message;
    }
}
