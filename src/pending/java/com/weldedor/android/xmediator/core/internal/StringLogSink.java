/*
 * Forwards each log string unchanged to Logger.print.
 */
package com.weldedor.android.xmediator.core.internal;

public final class StringLogSink implements LogListener2 {
    @Override
    public final void log(String log) {
        Logger.print(log);
    }
}
