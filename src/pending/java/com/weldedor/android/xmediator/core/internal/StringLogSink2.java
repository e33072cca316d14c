/*
 * Forwards every written log message to ServiceLocator.loadAppOpen.
 */
package com.weldedor.android.xmediator.core.internal;

public final class StringLogSink2 implements LogListener2 {
    @Override
    public final void write(String message) {
        ServiceLocator.loadAppOpen(message);
    }
}
