/*
 * Routes debug and info messages to AdUtils.logAdaptive only while AdUtils.loggingEnabled is set.
 * Each message is built lazily through a Function0, so when logging is off the string is never
 * produced. logDebugForced differs from the others only in passing true as the last flag.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoggerImpl implements MessageLogger {
    /**
     * Shared by logDebug and logInfo, so both do nothing when logging is off and otherwise log
     * with the flag false.
     */
    public static void logIfEnabled(Object obj, Function0<String> message) {
        if (!AdUtils.loggingEnabled) {
            return;
        }
        if (obj != null) {
            AdUtils.logAdaptive(obj, message.invoke(), false);
        } else {
            AdUtils.logAdaptive(null, message.invoke(), false);
        }
    }

    @Override
    public final void logDebug(@Nullable Object obj, @NotNull Function0<String> message) {
        logIfEnabled(obj, message);
    }

    @Override
    public final void logDebugForced(@Nullable Object obj, @NotNull Function0<String> message) {
        // Even the forced variant returns early when logging is disabled.
        if (!AdUtils.loggingEnabled) {
            return;
        }
        if (obj != null) {
            AdUtils.logAdaptive(obj, message.invoke(), true);
        } else {
            AdUtils.logAdaptive(null, message.invoke(), true);
        }
    }

    @Override
    public final void logInfo(@Nullable Object obj, @NotNull Function0<String> message) {
        logIfEnabled(obj, message);
    }
}
