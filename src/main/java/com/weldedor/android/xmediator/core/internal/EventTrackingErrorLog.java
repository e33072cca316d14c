/*
 * Builds, only when invoked, the log text "Error tracking event: " followed by the throwable's
 * toString.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.jvm.functions.Function0;

public final class EventTrackingErrorLog implements Function0 {
    public final Throwable error;

    public EventTrackingErrorLog(Throwable th) {
        this.error = th;
    }

    @Override
    public final Object invoke() {
        return "Error tracking event: " + this.error;
    }
}
