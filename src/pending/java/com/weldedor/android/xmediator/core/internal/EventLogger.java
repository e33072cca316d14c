/*
 * Routes a LogEvent to XMediatorLogger under the event's own tag, with the level chosen from
 * event.kind.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import unnamed.DebugLambda;
import unnamed.InfoLambda;
import unnamed.MiscUtils;

/**
 * Publishes log events to XMediatorLogger.
 */
public final class EventLogger {

    public static final EventLogger instance = new EventLogger();

    /**
     * Ordinal 0 logs at debug and 1 at info, with event.message read lazily; any other kind goes
     * to MiscUtils.throwInvalidState, and a null event throws NullPointerException.
     */
    public final void log(final LogEvent event) {
        event.getClass();
        switch (event.kind.ordinal()) {
            case 0:
                XMediatorLogger.INSTANCE.debug_brL6HTI(event.tag, new DebugLambda(event, 5));
                break;
            case 1:
                XMediatorLogger.INSTANCE.info_brL6HTI(event.tag, new InfoLambda(event, 7));
                break;
            default:
                MiscUtils.throwInvalidState();
        }
    }

    public static final String log$lambda$3(LogEvent event) {
        return event.message;
    }

    public static final String log$lambda$2(LogEvent event) {
        return event.message;
    }
}
