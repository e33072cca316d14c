package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;

import unnamed.StringMessageSupplier;
import unnamed.SwitchFunctionAdapter;

public abstract class AdEventHelper {
    /**
     * Logs the message at debug level, tagged with the channel followed by "(filler)".
     */
    public static final Unit logMessage(AdMetricsSource channel, String message) {
        // A null message throws here, before anything is logged.
        message.getClass();
        AdRepoLog.logDebug(channel + "(filler)", new StringMessageSupplier(message, 3));
        return Unit.INSTANCE;
    }

    public static final NetworkAwareRetryGate createRequest(CoroutineDispatchers scope, AdMetricsSource channel, AdSdkInitializer dispatcher) {
        // Each call builds a new gate with its own ForegroundMonitor.
        return new NetworkAwareRetryGate(new ForegroundMonitor(), scope, dispatcher, new SwitchFunctionAdapter(channel, 1));
    }

    public static final String fillerMessage(String message) {
        return message;
    }
}
