/*
 * Builds ad sessions and provides the logger that sessions use for filler messages. createSession
 * wires a fresh connectivity holder, the dispatchers and the connectivity gate into an AdSession.
 * The filler log function is bound to the ad format.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;

import unnamed.FillerLogFunction;

public abstract class SessionFactory {
    public static final AdSession createSession(CoroutineDispatchers coroutineDispatchers, AdFormat adFormat, ConnectivityGate connectivityGate) {
        // Each session gets its own new ConnectivityChangeHolder, so change events are not shared
        // between sessions.
        return new AdSession(new ConnectivityChangeHolder(), coroutineDispatchers, connectivityGate, new FillerLogFunction(adFormat));
    }

    public static final String fillerMessage(String str) {
        return str;
    }

    /**
     * Filler messages are logged under the format's name with a "(filler)" suffix, which sets them
     * apart from the format's normal events.
     */
    public static final Unit logFiller(AdFormat adFormat, String str) {
        AdEventLog.log(adFormat + "(filler)", () -> fillerMessage(str));
        return Unit.INSTANCE;
    }
}
