package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import kotlin.NoWhenBranchMatchedException;

/**
 * Writes the SDK state emitter's metrics log lines to the logger at their level.
 */
public final class LogDispatcher {
    public static final LogDispatcher INSTANCE = new LogDispatcher();

    public static final String log$lambda$0(AdRepoMetricsLogLine adRepoMetricsLogLine) {
        return adRepoMetricsLogLine.getMessage();
    }

    public static final String log$lambda$1(AdRepoMetricsLogLine adRepoMetricsLogLine) {
        return adRepoMetricsLogLine.getMessage();
    }

    /**
     * Level ordinal 0 logs at debug and 1 logs at info. Any other ordinal throws
     * NoWhenBranchMatchedException. The message is passed as a function rather than as a string.
     */
    public final void log(AdRepoMetricsLogLine adRepoMetricsLogLine) {
        int ordinal = adRepoMetricsLogLine.getLevel().ordinal();
        if (ordinal == 0) {
            XMediatorLogger.INSTANCE.debug(adRepoMetricsLogLine.getCategory(),
                    () -> log$lambda$0(adRepoMetricsLogLine));
        } else if (ordinal != 1) {
            throw new NoWhenBranchMatchedException();
        } else {
            XMediatorLogger.INSTANCE.info(adRepoMetricsLogLine.getCategory(),
                    () -> log$lambda$1(adRepoMetricsLogLine));
        }
    }
}
