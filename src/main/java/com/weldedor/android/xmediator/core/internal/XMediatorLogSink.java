/*
 * LeveledLogger that forwards each message and its lazy supplier to XMediatorLogger at the
 * matching level, with WARN mapped to warning.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.logging.Level;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import kotlin.jvm.functions.Function0;

public final class XMediatorLogSink implements LeveledLogger {
    public static final XMediatorLogSink instance = new XMediatorLogSink();
    
    @Override
    public final void log(Level level, String message, Function0 lazyMessage) {
        // Null arguments throw before anything is logged.
        level.getClass();
        message.getClass();
        lazyMessage.getClass();
        // NONE drops the message, and any level without a case throws
        // NoWhenBranchMatchedException, so a new Level constant needs a case here.
        switch (level) {
            case DEBUG:
                XMediatorLogger.INSTANCE.debug(message, lazyMessage);
                return;
            case INFO:
                XMediatorLogger.INSTANCE.info(message, lazyMessage);
                return;
            case WARN:
                XMediatorLogger.INSTANCE.warning(message, lazyMessage);
                return;
            case ERROR:
                XMediatorLogger.INSTANCE.error(message, lazyMessage);
                return;
            case NONE:
                return;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
