/*
 * Sink that emits ad events, taking a continuation argument, and logs plain messages.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.l91;

public interface TrackingSink {
    Object emitEvent(AdEvent event, l91 continuation);

    void logMessage(String message);
}
