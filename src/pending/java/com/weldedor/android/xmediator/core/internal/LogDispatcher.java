package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import unnamed.DeferredMessageFunction;
import unnamed.LazyDispatchFunction;
import unnamed.Logger2;

public final class LogDispatcher {
    public static final LogDispatcher INSTANCE = new LogDispatcher();

    public static final String log$lambda$0(AdRepoMetricsLogLine adRepoMetricsLogLine) {
        return adRepoMetricsLogLine.message;
    }

    public static final String log$lambda$1(AdRepoMetricsLogLine adRepoMetricsLogLine) {
        return adRepoMetricsLogLine.message;
    }

    /**
     * Level ordinal 0 logs at debug and 1 logs at info. Any other ordinal goes to
     * Logger2.noWhenBranchMatched. The message is passed as a function rather than as a string.
     */
    public final void log(AdRepoMetricsLogLine adRepoMetricsLogLine) {
        int ordinal = adRepoMetricsLogLine.level.ordinal();
        if (ordinal == 0) {
            XMediatorLogger.INSTANCE.debug_brL6HTI(adRepoMetricsLogLine.category,
                    new DeferredMessageFunction(adRepoMetricsLogLine, 13));
        } else if (ordinal != 1) {
            Logger2.noWhenBranchMatched();
        } else {
            XMediatorLogger.INSTANCE.info_brL6HTI(adRepoMetricsLogLine.category,
                    new LazyDispatchFunction(adRepoMetricsLogLine, 13));
        }
    }
}
