/*
 * Sink that emits ad events, taking a continuation argument, and logs plain messages.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.coroutines.Continuation;

public interface TrackingSink {
    Object emitEvent(AdEvent event, Continuation continuation);

    void logMessage(String message);
}
