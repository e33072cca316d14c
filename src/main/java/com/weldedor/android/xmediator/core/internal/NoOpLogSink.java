/*
 * LeveledLogger that discards every message: log only null-checks its three arguments, and the
 * lazy message is never invoked.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.logging.Level;

import kotlin.jvm.functions.Function0;

public final class NoOpLogSink implements LeveledLogger {
    public static final NoOpLogSink instance = new NoOpLogSink();
    
    @Override
    public final void log(Level level, String message, Function0 lazyMessage) {
        level.getClass();
        message.getClass();
        lazyMessage.getClass();
    }
}
